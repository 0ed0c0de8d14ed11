/*
 * Dagger factory marked Singleton, so the application component caches what get() yields and
 * reuses it for every preset-strategy injection.
 */
package com.dravelin.featureRemote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteFeatureModule_ProvidePresetStrategyFactoryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
