/*
 * Dagger-generated Factory holding no fields or constructor arguments, so every request from the
 * component goes through get alone.
 */
package com.dravelin.featureCutout.backgroundRemoval;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SolidColorBackgroundUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
