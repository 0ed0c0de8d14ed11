/*
 * Dagger Factory for UncropResultsFeatureViewModel with Dagger's metadata annotations; its get
 * ends in throw null, raising NullPointerException instead of returning an instance.
 */
package com.dravelin.featureUncrop.results;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropResultsFeatureViewModel_Factory implements Factory<UncropResultsFeatureViewModel> {

  @Override
  public UncropResultsFeatureViewModel get() {
    throw null;
  }
}
