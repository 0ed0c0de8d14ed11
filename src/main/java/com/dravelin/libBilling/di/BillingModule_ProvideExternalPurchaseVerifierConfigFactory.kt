/*
 * Builds the ValidatricksConfiguration used for purchase verification from build parameters, the
 * installation id and two string resources. The static provider does the work. It reads each
 * input, decodes the public key from Base64 and passes everything to the constructor by position,
 * so the argument order must match that constructor.
 */
package com.dravelin.libBilling.di

import android.content.Context
import android.util.Base64
import com.dravelin.common.billing.verification.ValidatricksConfiguration
import com.dravelin.libUtil.cpp.CppUtils
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BillingModule_ProvideExternalPurchaseVerifierConfigFactory : Factory<ValidatricksConfiguration> {
  override fun get(): ValidatricksConfiguration {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideExternalPurchaseVerifierConfig(
      context: Context,
      buildParams: BuildParams,
      idsProvider: DefaultInstallationIdProvider,
    ): ValidatricksConfiguration {
      val applicationId = buildParams.applicationId
      // The same version code is passed twice, once as decimal text and once widened to Long; for
      // example, 1234 becomes "1234" and 1234L.
      val versionCodeString = buildParams.versionCode.toString()
      val versionCode = buildParams.versionCode.toLong()
      val installationId = idsProvider.getInstallationId()
      // Validatricks billing server URL
      val serverUrl = context.resources.getString(2131886952)
      // R.string.jwt_public_key
      val jwtPublicKey = Base64.decode(context.resources.getString(2131886932), Base64.DEFAULT)
      // The seven values, ending with CppUtils.zl(), are positional, so reordering them would
      // silently swap fields.
      return ValidatricksConfiguration(
          applicationId,
          versionCodeString,
          versionCode,
          installationId,
          serverUrl,
          jwtPublicKey,
          CppUtils.zl(),
      )
    }
  }
}
