/*
 * Holds a signed-in user's token, ID, provider and persistence flag, and rejects a blank token or
 * ID.
 */
package com.dravelin.auth

data class FortressCredentials(
    val userToken: String,
    override val userId: String,
    val provider: AuthenticationService.Provider,
    val isPersistent: Boolean,
) : UserCredentials() {
    /**
     * require throws IllegalArgumentException on a blank value, so no instance can exist with an
     * empty token or ID.
     */
    init {
        require(userToken.isNotBlank())
        require(userId.isNotBlank())
    }

    override fun toString(): String {
        // Only the last characters of the token are printed.
        val tokenTail = userToken.substring(userToken.length - 10)
        return "FortressCredentials(userToken=...$tokenTail, userId=$userId, provider=$provider"
    }
}
