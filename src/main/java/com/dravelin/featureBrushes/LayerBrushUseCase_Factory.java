/*
 * Declares the Dagger Factory type for LayerBrushUseCase, the object the injection graph calls
 * get() on to request it.
 */
package com.dravelin.featureBrushes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LayerBrushUseCase_Factory implements Factory<LayerBrushUseCase> {
  @Override
  public LayerBrushUseCase get() {
    throw null;
  }

}
