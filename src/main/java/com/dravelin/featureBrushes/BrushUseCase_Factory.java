/*
 * Declares the Dagger Factory type for BrushUseCase, the object the injection graph calls get() on
 * to request it.
 */
package com.dravelin.featureBrushes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrushUseCase_Factory implements Factory<BrushUseCase> {
  @Override
  public BrushUseCase get() {
    throw null;
  }

}
