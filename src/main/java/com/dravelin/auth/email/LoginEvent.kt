/*
 * Sealed login outcome: initial state, token data, or typed login error.
 */
package com.dravelin.auth.email

sealed class LoginEvent {
    object Init : LoginEvent()
    data class Success(val tokenData: FortressTokenData) : LoginEvent()
    data class Error(val error: EmailLoginException) : LoginEvent()
}
