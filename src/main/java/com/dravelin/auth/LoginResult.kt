/*
 * The outcome of a login: the credentials and a new-user flag, or the failing status.
 */
package com.dravelin.auth

sealed class LoginResult {
    data class Success(val userCredentials: UserCredentials, val isNew: Boolean) : LoginResult()

    data class Failure(val authenticationStatus: AuthenticationService.Status) : LoginResult()
}
