package com.dravelin.auth

/**
 * Simple POJO, as opposed to a data class.
 */
class UserCredentialsObjects (
    val userCredentialsManagerCoroutines: UserCredentialsManagerCoroutines,
    val userAccessTokenManager: UserAccessTokenManager
)
