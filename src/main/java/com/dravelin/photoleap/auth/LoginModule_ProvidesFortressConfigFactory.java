/*
 * Dagger factory that supplies the Fortress authentication configuration: get() delegates to the
 * static providesFortressConfig(), which builds a new configuration object on every call. Nothing
 * is cached, so two get() calls return two distinct objects built from the same inputs.
 */
package com.dravelin.photoleap.auth;

import android.os.Build;

import com.dravelin.auth.fortress.DsrApiConfiguration;
import com.dravelin.auth.fortress.FortressApiConfiguration;
import com.dravelin.auth.fortress.FortressAuthenticationServiceConfiguration;
import com.dravelin.auth.fortress.FortressConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvidesFortressConfigFactory implements Factory {
  public static final class InstanceHolder {
  }

  @Override
  public final Object get() {
    // The work lives in the public static method, so code outside Dagger can obtain the same
    // configuration without creating a factory.
    return providesFortressConfig();
  }

  // Everything except the two URLs and the SDK level is a fixed literal passed in constructor
  // order, so the result differs between runs only through those three values.
  public static FortressAuthenticationServiceConfiguration providesFortressConfig() {
    // The SDK level is read from the running device; both endpoints come from BuildConfig, the
    // issuer from the FortressConfiguration production constants.
    return new FortressAuthenticationServiceConfiguration(
        new FortressApiConfiguration(BuildConfig.FORTRESS_API_URL, FortressConfiguration.productionApi.getExpectedIssuer()),
        "YOUR_APP_ID", 1L, Build.VERSION.SDK_INT, "production", 1, 'a', new DsrApiConfiguration(BuildConfig.DSR_API_URL));
  }
}
