/*
 * Two-valued outcome, success or failure, with no further detail attached.
 */
package com.dravelin.auth.email

enum class Reason {
    SUCCESS,
    FAILURE
}
