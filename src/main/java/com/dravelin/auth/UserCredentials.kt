/*
 * The sealed base for the credential kinds, each of which exposes a user ID.
 */
package com.dravelin.auth

sealed class UserCredentials {
    abstract val userId: String
}
