/*
 * Dagger factory that builds a DoubleExposureState with its no-argument constructor each time get
 * is called.
 */
package com.dravelin.featureDoubleExposure;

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
public final class DoubleExposureState_Factory implements Factory {
  @Override
  public final Object get() {
    // No instance is kept between calls, so two calls to get yield two distinct objects.
    return new DoubleExposureState();
  }

  public static final class InstanceHolder {
  }
}
