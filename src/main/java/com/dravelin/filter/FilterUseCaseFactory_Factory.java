/*
 * Dagger Factory for FilterUseCaseFactory with Dagger's metadata annotations; get ends in throw
 * null, raising NullPointerException, not an instance.
 */
package com.dravelin.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterUseCaseFactory_Factory implements Factory<FilterUseCaseFactory> {

  @Override
  public FilterUseCaseFactory get() {
    throw null;
  }
}
