/*
 * Checks that the receiver is non-null, then always throws NullPointerException.
 */
package com.dravelin.auth.credentialsmanager

import java.util.Objects

suspend fun logout(receiver: UserCredentialsManagerRx3Impl) {
    Objects.requireNonNull<UserCredentialsManagerRx3Impl?>(receiver)
    throw NullPointerException()
}
