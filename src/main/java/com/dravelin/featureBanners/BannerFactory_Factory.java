/*
 * Declares the Dagger Factory type for BannerFactory, the object the injection graph calls get()
 * on to request it.
 */
package com.dravelin.featureBanners;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerFactory_Factory implements Factory<BannerFactory> {
  @Override
  public BannerFactory get() {
    throw null;
  }

}
