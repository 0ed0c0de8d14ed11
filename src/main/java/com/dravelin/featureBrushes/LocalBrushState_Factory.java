/*
 * Declares the Dagger Factory type for LocalBrushState, the object the injection graph calls get()
 * on to request that state.
 */
package com.dravelin.featureBrushes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalBrushState_Factory implements Factory<LocalBrushState> {
  @Override
  public LocalBrushState get() {
    throw null;
  }

}
