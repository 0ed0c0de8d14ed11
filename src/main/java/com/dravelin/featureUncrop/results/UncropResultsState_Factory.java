/*
 * Dagger Factory for UncropResultsState with Dagger's metadata annotations; get ends in throw
 * null, raising NullPointerException, not an instance.
 */
package com.dravelin.featureUncrop.results;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropResultsState_Factory implements Factory<UncropResultsState> {

  @Override
  public UncropResultsState get() {
    throw null;
  }
}
