/*
 * Checks that the credentials manager argument is non-null, then always throws
 * NullPointerException without reading the provider.
 */
package com.dravelin.auth.credentialsmanager

import com.dravelin.auth.AuthenticationService

import java.util.Objects

suspend fun login(credentialsManager: UserCredentialsManagerRx3Impl, provider: AuthenticationService.Provider) {
    Objects.requireNonNull<UserCredentialsManagerRx3Impl?>(credentialsManager)
    throw NullPointerException()
}
