package com.dravelin.auth

import android.annotation.SuppressLint
import kotlinx.coroutines.flow.Flow

interface UserCredentialsManagerCoroutines {

    fun getUserMetaData(provider: AuthenticationService.Provider): UserMetaData?

    suspend fun login(
        provider: AuthenticationService.Provider,
        cachedUserEmail: String?,
    ): LoginResult

    fun isLoggedIn(): Boolean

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
