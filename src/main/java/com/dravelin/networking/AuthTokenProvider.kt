package com.dravelin.networking

/** Gives the signed-in user's token for requests marked [Authenticated], and renews it on a 401. */
interface AuthTokenProvider {
    suspend fun getToken(): String?

    suspend fun refreshToken(): String?
}
