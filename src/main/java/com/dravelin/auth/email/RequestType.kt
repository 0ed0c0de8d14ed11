/*
 * Identifies the request: sending a one-time code or verifying it.
 */
package com.dravelin.auth.email

enum class RequestType {
    SEND_OTP,
    VERIFY_OTP
}
