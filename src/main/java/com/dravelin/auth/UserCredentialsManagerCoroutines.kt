package com.dravelin.auth

import android.annotation.SuppressLint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface UserCredentialsManagerCoroutines {

    fun getUserMetaData(provider: AuthenticationService.Provider): UserMetaData?

    suspend fun login(
        provider: AuthenticationService.Provider,
        cachedUserEmail: String?,
    ): LoginResult

    fun isLoggedIn(): Boolean

    /**
     * The login in progress, or the last one, to await its result. With none there is nothing to
     * wait for: the answer is an unknown failure.
     */
    fun getCurrentLogin(): Deferred<LoginResult> =
        CompletableDeferred(LoginResult.Failure(AuthenticationService.Status.Unknown))

    suspend fun logout()

    /**
     * May return null; observeCredentials emits null too once the user is signed out.
     */
    fun getCurrentCredentials(): UserCredentials?

    @SuppressLint("SyntheticAccessor")
    fun observeCredentials(): Flow<UserCredentials?>

    /**
     * Unlike login, deletion requires a non-null cached email.
     */
    suspend fun deleteUserData(cachedUserEmail: String): DataDeletionResult
}
