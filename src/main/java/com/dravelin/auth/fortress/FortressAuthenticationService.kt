/*
 * Contract for the Fortress login backend, with suspending calls to authenticate through a
 * provider, exchange a refresh token for a user, sign out and delete user data, plus a
 * non-suspending metadata lookup that may return null.
 */
package com.dravelin.auth.fortress

import com.dravelin.auth.AuthenticationService.Provider
import com.dravelin.auth.AuthenticationService.Status
import com.dravelin.auth.DataDeletionResult
import com.dravelin.auth.UserMetaData

interface FortressAuthenticationService {
    suspend fun authenticate(provider: Provider, authorizationCode: String?): Status
    suspend fun exchangeCredentials(refreshToken: String, userId: String): Status
    fun getUserMetaData(provider: Provider): UserMetaData?
    suspend fun signOut(provider: Provider)
    suspend fun deleteUserData(email: String, secureCode: String): DataDeletionResult

    /**
     * Carries the rejected provider in its IllegalStateException message.
     */
    class UnsupportedIdentityProvider(provider: Provider) :
        IllegalStateException("Unsupported identity provider: $provider")
}
