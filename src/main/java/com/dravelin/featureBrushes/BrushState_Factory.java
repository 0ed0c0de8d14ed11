/*
 * Declares the Dagger Factory type for BrushState, the object the injection graph calls get() on
 * to request that state.
 */
package com.dravelin.featureBrushes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrushState_Factory implements Factory<BrushState> {
  @Override
  public BrushState get() {
    throw null;
  }

}
