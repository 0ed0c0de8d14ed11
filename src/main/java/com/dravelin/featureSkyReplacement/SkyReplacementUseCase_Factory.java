/*
 * Implements Dagger's Factory contract for SkyReplacementUseCase through get(), marked with
 * argument-free qualifier and scope metadata annotations and a generated marker.
 */
package com.dravelin.featureSkyReplacement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SkyReplacementUseCase_Factory implements Factory<SkyReplacementUseCase> {
  @Override
  public SkyReplacementUseCase get() {
    throw null;
  }
}
