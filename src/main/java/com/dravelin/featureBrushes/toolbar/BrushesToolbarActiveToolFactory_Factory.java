/*
 * Declares the Dagger Factory type for BrushesToolbarActiveToolFactory, the object the injection
 * graph calls get() on when it requests that toolbar factory.
 */
package com.dravelin.featureBrushes.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrushesToolbarActiveToolFactory_Factory implements Factory<BrushesToolbarActiveToolFactory> {
  @Override
  public BrushesToolbarActiveToolFactory get() {
    throw null;
  }

}
