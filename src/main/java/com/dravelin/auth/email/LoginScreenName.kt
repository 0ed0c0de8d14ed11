/*
 * Names the email and code entry screens for analytics reporting.
 */
package com.dravelin.auth.email

enum class LoginScreenName {
    ENTER_EMAIL,
    ENTER_OTP
}
