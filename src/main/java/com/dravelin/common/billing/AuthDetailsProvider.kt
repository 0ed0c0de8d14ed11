package com.dravelin.common.billing

/** The signed-in user, for the billing sources that need one (Griffin). */
interface AuthDetailsProvider {
    fun getToken(): String?

    suspend fun getUserCredentials(): FortressCredentials?

    /** The signed-in user's id. */
    data class FortressCredentials(val userId: String)

    class NotLoggedInException : Exception("not logged in")
}
