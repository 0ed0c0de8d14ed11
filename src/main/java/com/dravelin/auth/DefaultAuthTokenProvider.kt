/*
 * Supplies the networking layer with the user token taken from the manager's credentials, or null
 * when there are no credentials.
 */
package com.dravelin.auth

import com.dravelin.networking.AuthTokenProvider

internal class DefaultAuthTokenProvider(
    private val userAccessTokenManager: UserAccessTokenManager,
) : AuthTokenProvider {
    /**
     * Forces a credentials refresh before the token is read.
     */
    override suspend fun refreshToken(): String? =
        userAccessTokenManager.getCredentials(forceRefresh = true)?.userToken

    override suspend fun getToken(): String? =
        userAccessTokenManager.getCredentials(forceRefresh = false)?.userToken
}
