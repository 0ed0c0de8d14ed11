/*
 * Adapts UserAccessTokenManager to the billing AuthDetailsProvider interface: the token is passed
 * straight through, and stored credentials become FortressCredentials carrying only the user id.
 */
package com.dravelin.libBilling.di

import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.common.billing.AuthDetailsProvider
import com.dravelin.common.billing.AuthDetailsProvider.FortressCredentials

internal class BillingAuthDetailsProvider(
    private val tokenManager: UserAccessTokenManager,
) : AuthDetailsProvider {

    override fun getToken() = tokenManager.getToken()

    /**
     * Null credentials from the token manager give null here.
     */
    override suspend fun getUserCredentials() =
        tokenManager.getCredentials(false)?.let { FortressCredentials(it.userId) }
}
