/*
 * Implements UserCredentialsManagerCoroutines with every member, suspending or not, throwing
 * NullPointerException as soon as it is called, so no login, logout, credential lookup,
 * observation, data deletion or metadata query returns a value.
 */
package com.dravelin.auth

import kotlinx.coroutines.flow.Flow

/**
 * The suppression turns off the unused-declaration inspection for this class.
 */
@Suppress("unused")
class UserCredentialsManagerCoroutinesAdapter
    : UserCredentialsManagerCoroutines {
    override suspend fun login(provider: AuthenticationService.Provider, idTokenHint: String?): LoginResult {
        throw NullPointerException()
    }

    override suspend fun logout() {
        throw NullPointerException()
    }

    override fun getCurrentCredentials(): UserCredentials? {
        throw NullPointerException()
    }

    override fun isLoggedIn(): Boolean {
        throw NullPointerException()
    }

    override fun observeCredentials(): Flow<UserCredentials?> {
        throw NullPointerException()
    }

    override suspend fun deleteUserData(deviceId: String): DataDeletionResult {
        throw NullPointerException()
    }

    override fun getUserMetaData(provider: AuthenticationService.Provider): UserMetaData? {
        throw NullPointerException()
    }

}
