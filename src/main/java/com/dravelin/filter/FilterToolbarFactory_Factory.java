/*
 * Dagger Factory for FilterToolbarFactory with Dagger's metadata annotations; get ends in throw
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
public final class FilterToolbarFactory_Factory implements Factory<FilterToolbarFactory> {

  @Override
  public FilterToolbarFactory get() {
    throw null;
  }
}
