/*
 * Dagger factory for SkyReplacementState that takes no dependencies, because the constructor has
 * no parameters, so each get() call builds a new instance directly.
 */
package com.dravelin.featureSkyReplacement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SkyReplacementState_Factory implements Factory<SkyReplacementState> {
  @Override
  public SkyReplacementState get() {
    return new SkyReplacementState();
  }

  public static final class InstanceHolder {
  }
}
