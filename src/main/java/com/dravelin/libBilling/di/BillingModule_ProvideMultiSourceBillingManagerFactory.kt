/*
 * Wires a billing manager that combines the GMS billing manager with a Griffin owned-products
 * manager. UserAccessTokenManager feeds both the network layer, through DefaultAuthTokenProvider,
 * and a shared BillingAuthDetailsProvider. Griffin results pass through a JWT layer built from a
 * JWS cache, a handler and a public-key retriever keyed by key id. Each call builds a fresh object
 * graph, so two invocations share nothing they create themselves.
 */
package com.dravelin.libBilling.di

import android.content.Context
import com.dravelin.auth.DefaultAuthTokenProvider
import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.BillingManagerFactory
import com.dravelin.common.billing.GmsParameters
import com.dravelin.common.billing.GriffinParameters
import com.dravelin.common.billing.MultiSourceBillingManager
import com.dravelin.common.billing.griffin.GriffinOwnedProductsManager
import com.dravelin.common.billing.griffin.GriffinServiceManagerFactory
import com.dravelin.common.billing.griffin.JwtLayerManager
import com.dravelin.common.billing.griffin.verification.JwsCache
import com.dravelin.common.billing.griffin.verification.JwsHandler
import com.dravelin.common.billing.griffin.verification.PublicKeyCacheRetriever
import com.dravelin.networking.LtNetwork
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BillingModule_ProvideMultiSourceBillingManagerFactory : Factory<BillingManager> {
  override fun get(): BillingManager {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideMultiSourceBillingManager(
      context: Context,
      gmsParameters: GmsParameters,
      griffinParameters: GriffinParameters,
      userAccessTokenManager: UserAccessTokenManager,
    ): BillingManager {
      // LtNetwork receives a lambda rather than a provider instance, so a DefaultAuthTokenProvider
      // is created each time LtNetwork invokes it.
      val ltNetwork = LtNetwork.create({ DefaultAuthTokenProvider(userAccessTokenManager) })
      // This single instance is handed to both the owned-products manager and the combined
      // manager, so both see the same token and credentials source.
      val authDetailsProvider = BillingAuthDetailsProvider(userAccessTokenManager)
      // The application context is passed here, whereas the single-source provider passes the
      // context it receives unchanged.
      val gmsBillingManager = BillingManagerFactory.createBillingManager(
          gmsParameters.applicationRsaPublicKey,
          gmsParameters.offerRepository,
          context.applicationContext,
          gmsParameters.validatricksConfiguration,
          gmsParameters.pendingGracePeriodMs,
          gmsParameters.serverUpdatedGracePeriodMs,
          gmsParameters.waitForValidatricksOnTheFirstPurchase,
      )
      // Only the service manager is kept; the factory that builds it is discarded right away.
      val griffinServiceManager = GriffinServiceManagerFactory(
          ltNetwork,
          griffinParameters.baseUrl,
          griffinParameters.packageName,
          griffinParameters.clientVersion,
          griffinParameters.clientBuildVersion,
      ).createServiceManager()
      val applicationContext = context.applicationContext
      // JWS verification backed by the known public keys, looked up by key id
      val keyIdToPem = BillingManagerFactory.keyIdToPem
      // The key-id-to-PEM map from BillingManagerFactory backs the retriever, the handler is built
      // on that retriever, and the cache takes both the handler and the application context.
      val publicKeyRetriever = PublicKeyCacheRetriever(keyIdToPem)
      val jwsHandler = JwsHandler(publicKeyRetriever)
      val jwsCache = JwsCache(applicationContext, jwsHandler)
      // A plain Moshi with no custom adapters is handed to the JWT layer.
      val moshi = Moshi.Builder().build()
      val jwtLayerManager = JwtLayerManager(jwsCache, moshi)
      // Griffin grace and leeway are in milliseconds, already converted from days by their
      // provider.
      val ownedProductsManager = GriffinOwnedProductsManager(
          griffinServiceManager,
          authDetailsProvider,
          jwtLayerManager,
          griffinParameters.expirationGraceTimeInMs,
          griffinParameters.notBeforeGraceTimeInMs,
      )
      // The same authDetailsProvider already given to the Griffin manager is passed again,
      // alongside both underlying managers.
      return MultiSourceBillingManager(gmsBillingManager, ownedProductsManager, authDetailsProvider)
    }
  }
}
