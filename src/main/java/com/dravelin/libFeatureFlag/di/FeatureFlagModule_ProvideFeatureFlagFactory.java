/*
 * Dagger Factory tied to FeatureFlagModule; get() throws null, which Java raises as
 * NullPointerException, on each call.
 */
package com.dravelin.libFeatureFlag.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagModule_ProvideFeatureFlagFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
