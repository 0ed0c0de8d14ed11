/*
 * Dagger factory that builds a CutoutState with its no-argument constructor whenever get is
 * called.
 */
package com.dravelin.featureCutout.cutout;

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
public final class CutoutState_Factory implements Factory {
  @Override
  public final Object get() {
    // Nothing is cached here, so each call allocates a separate object and callers never share one
    // through this factory.
    return new CutoutState();
  }

  public static final class InstanceHolder {
  }
}
