/*
 * Provides a billing manager backed only by the GMS path, forwarding the GmsParameters fields to
 * BillingManagerFactory in positional order.
 */
package com.dravelin.libBilling.di

import android.content.Context
import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.BillingManagerFactory
import com.dravelin.common.billing.GmsParameters
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BillingModule_ProvideSingleSourceBillingManagerFactory : Factory<BillingManager> {
  override fun get(): BillingManager {
    throw NullPointerException()
  }

  companion object {
    /**
     * The context is forwarded as received, unlike the multi-source provider, and the grace
     * periods and first-purchase flag come straight from GmsParameters without conversion.
     */
    @JvmStatic
    fun provideSingleSourceBillingManager(
      context: Context,
      gmsParameters: GmsParameters,
    ): BillingManager =
          BillingManagerFactory.createBillingManager(
              gmsParameters.applicationRsaPublicKey,
              gmsParameters.offerRepository,
              context,
              gmsParameters.validatricksConfiguration,
              gmsParameters.pendingGracePeriodMs,
              gmsParameters.serverUpdatedGracePeriodMs,
              gmsParameters.waitForValidatricksOnTheFirstPurchase,
          )
  }
}
