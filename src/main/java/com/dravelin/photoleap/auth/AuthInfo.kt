/*
 * Reports whether a user is logged in by delegating to the injected credentials manager.
 */
package com.dravelin.photoleap.auth

import com.dravelin.auth.UserCredentialsManagerCoroutines

import javax.inject.Inject

class AuthInfo @Inject constructor(
    val credentialsManager: UserCredentialsManagerCoroutines
) {
    fun isLoggedIn() = credentialsManager.isLoggedIn()
}
