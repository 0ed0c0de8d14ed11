/*
 * Declares the Dagger Factory type for RemoteConfigProvider, the object the injection graph calls
 * get() on when it requests that provider.
 */
package com.dravelin.featureBanners.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigProvider_Factory implements Factory<RemoteConfigProvider> {
  @Override
  public RemoteConfigProvider get() {
    throw null;
  }

}
