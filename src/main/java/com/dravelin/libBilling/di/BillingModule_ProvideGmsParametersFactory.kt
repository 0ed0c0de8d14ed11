/*
 * Assembles GmsParameters from a Base64-decoded RSA public key, the injected offer repository and
 * verifier configuration, and two integer resources holding day counts that are converted to
 * milliseconds. Nothing is cached, so each call rereads the resources.
 */
package com.dravelin.libBilling.di

import android.content.Context
import android.util.Base64
import com.dravelin.common.billing.GmsParameters
import com.dravelin.common.billing.verification.ValidatricksConfiguration
import com.dravelin.libBilling.GmsOfferRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BillingModule_ProvideGmsParametersFactory : Factory<GmsParameters> {
  override fun get(): GmsParameters {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideGmsParameters(
      context: Context,
      offerRepository: GmsOfferRepository,
      validatricksConfiguration: ValidatricksConfiguration,
    ): GmsParameters {
      // RSA public key of the application, Base64 encoded
      val rsaPublicKey = Base64.decode(context.resources.getString(2131886237), Base64.DEFAULT)
      // The configured intervals are given in days
      val unit = TimeUnit.DAYS
      // A resource value of 3 days gives 3 × 86,400,000 = 259,200,000 ms; because the Int is
      // widened to Long first, even Int.MAX_VALUE days fits without overflow.
      val expirationMillis = unit.toMillis(context.resources.getInteger(2131427332).toLong())
      val refreshIntervalMillis = unit.toMillis(context.resources.getInteger(2131427331).toLong())
      // Arguments are positional: the refresh interval goes before the expiration, the reverse of
      // the order in which they were computed.
      return GmsParameters(rsaPublicKey, offerRepository, validatricksConfiguration, refreshIntervalMillis, expirationMillis)
    }
  }
}
