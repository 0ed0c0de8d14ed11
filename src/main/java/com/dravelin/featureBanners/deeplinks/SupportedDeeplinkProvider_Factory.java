/*
 * Declares the Dagger Factory type for SupportedDeeplinkProvider, the object the injection graph
 * calls get() on when it requests that provider.
 */
package com.dravelin.featureBanners.deeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportedDeeplinkProvider_Factory implements Factory<SupportedDeeplinkProvider> {
  @Override
  public SupportedDeeplinkProvider get() {
    throw null;
  }

}
