/*
 * A singleton credentials variant with no token, only a constant user ID.
 */
package com.dravelin.auth

internal object EmptyCredentials : UserCredentials() {
    override val userId: String
        get() = ""
}
