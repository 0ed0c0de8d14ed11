/*
 * A Dagger-generated factory, tagged with scope and qualifier metadata, that implements the raw
 * Factory interface through a single get method.
 */
package com.dravelin.featureUncrop.results;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropResultsToolbarUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
