/*
 * Dagger-generated Factory with no injected inputs or stored state, exposing a single get method
 * to the dependency graph.
 */
package com.dravelin.featureCutout.cutout.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CutoutFeatureViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
