/*
 * Gives the current token and credentials, and can force a refresh.
 */
package com.dravelin.auth

interface UserAccessTokenManager {
    fun getToken(): String?

    suspend fun getCredentials(forceRefresh: Boolean): FortressCredentials?

    class NotLoggedInException(msg: String) : Exception(msg)
}
