/*
 * Dagger factory that builds an LtNetwork whose auth tokens come from the injected
 * UserAccessTokenManager.
 */
package com.dravelin.pixaloop.di

import com.dravelin.auth.DefaultAuthTokenProvider
import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.networking.LtNetwork
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class OkHttpModule_ProvideOkHttpClientFactory(
    private val module: OkHttpModule,
    private val userAccessTokenManagerProvider: Provider<UserAccessTokenManager>
) : Factory<LtNetwork> {
    override fun get(): LtNetwork {
        val userAccessTokenManager = userAccessTokenManagerProvider.get()
        // The token provider is passed as a lambda, so LtNetwork decides when to create it. Each
        // get() call builds a fresh LtNetwork.
        return LtNetwork.create({ DefaultAuthTokenProvider(userAccessTokenManager) })
    }
}
