/*
 * Adds to the token manager a state flow of credentials, saving them from a login success, and
 * clearing them.
 */
package com.dravelin.auth

import kotlinx.coroutines.flow.StateFlow

internal interface UserAccessTokenManagerInternal : UserAccessTokenManager {

    fun getCredentialsFlow(): StateFlow<FortressCredentials?>

    suspend fun saveCredentials(
        loginSuccess: AuthenticationService.Status.FortressLoginSuccess,
        provider: AuthenticationService.Provider,
        ): FortressCredentials?

    fun clearCredentials()
}
