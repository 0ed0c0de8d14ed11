/*
 * Dagger factory that supplies the trending rail use case, with no dependencies to pass in.
 */
package com.dravelin.featureHome.trendingRail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RandomiseTrendingRailUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds a new instance on each call; this factory does not cache it.
    return new RandomiseTrendingRailUseCase();
  }

  public static final class InstanceHolder {
  }
}
