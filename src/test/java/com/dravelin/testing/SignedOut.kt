/*
 * A credentials manager with no user signed in: its queries answer null or false, login fails as
 * cancelled by the user, and logout and data deletion change nothing.
 */
package com.dravelin.testing

import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.DataDeletionResult
import com.dravelin.auth.LoginResult
import com.dravelin.auth.UserCredentials
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.UserMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** No user signed in. */
object SignedOut : UserCredentialsManagerCoroutines {
    override fun getUserMetaData(provider: AuthenticationService.Provider): UserMetaData? = null
    /**
     * Fails at once, so callers take the path of a user who backed out.
     */
    override suspend fun login(provider: AuthenticationService.Provider, cachedUserEmail: String?): LoginResult =
        LoginResult.Failure(AuthenticationService.Status.UserCancelled)
    override fun isLoggedIn() = false
    override suspend fun logout() = Unit
    override fun getCurrentCredentials(): UserCredentials? = null
    /**
     * Emits one null and completes, so observers see signed-out once and never a change.
     */
    override fun observeCredentials(): Flow<UserCredentials?> = flowOf(null)
    override suspend fun deleteUserData(cachedUserEmail: String) = DataDeletionResult.CouldNotGetUserToken
}
