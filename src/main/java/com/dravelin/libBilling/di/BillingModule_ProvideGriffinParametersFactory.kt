/*
 * Assembles GriffinParameters from the Griffin URL resource, the build's application id and
 * version code, and two integer resources holding day counts that are converted to milliseconds.
 * Each call rereads the resources and build parameters.
 */
package com.dravelin.libBilling.di

import android.content.Context
import com.dravelin.common.billing.GriffinParameters
import com.dravelin.libUtil.model.BuildParams
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BillingModule_ProvideGriffinParametersFactory : Factory<GriffinParameters> {
  override fun get(): GriffinParameters {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideGriffinParameters(context: Context, buildParams: BuildParams): GriffinParameters {
      // R.string.griffin_url
      val griffinUrl = context.resources.getString(2131886838)
      // The configured intervals are given in days
      val unit = TimeUnit.DAYS
      // Whole days become milliseconds, so a value of 7 gives 604,800,000 ms.
      val refreshIntervalMillis = unit.toMillis(context.resources.getInteger(2131427342).toLong())
      val expirationMillis = unit.toMillis(context.resources.getInteger(2131427388).toLong())
      val applicationId = buildParams.applicationId
      // The version code goes in twice: as decimal text here and unconverted on the next line.
      val appVersion = buildParams.versionCode.toString()
      val versionCode = buildParams.versionCode
      // Positional order here puts refresh before expiration, the same order in which they were
      // computed.
      return GriffinParameters(griffinUrl, applicationId, appVersion, versionCode, refreshIntervalMillis, expirationMillis)
    }
  }
}
