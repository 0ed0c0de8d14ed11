/*
 * Implementation that performs no I/O. Authentication answers Status.Unknown, metadata lookup
 * returns null, sign-out does nothing, and data deletion reports FailureUnknownReason.
 */
package com.dravelin.auth.fortress

import com.dravelin.auth.AuthenticationService.Provider
import com.dravelin.auth.AuthenticationService.Status
import com.dravelin.auth.DataDeletionResult
import com.dravelin.auth.UserMetaData

class FortressAuthenticationServiceStub : FortressAuthenticationService {
    override suspend fun authenticate(provider: Provider, authorizationCode: String?) = Status.Unknown

    override suspend fun authenticateWithCode(code: String, codeVerifier: String) = Status.Unknown

    /**
     * Null here means no metadata is available for any provider.
     */
    override fun getUserMetaData(provider: Provider): UserMetaData? = null

    override suspend fun signOut(provider: Provider) = Unit

    override suspend fun deleteUserData(
        email: String,
        secureCode: String
    ) = DataDeletionResult.FailureUnknownReason
}
