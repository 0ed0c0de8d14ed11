/*
 * Dagger Factory that builds AutoAdjustToolbarActiveToolFactory with its no-argument constructor
 * and caches nothing, so each get() call yields a separate instance.
 */
package com.dravelin.featureAutoAdjust;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoAdjustToolbarActiveToolFactory_Factory implements Factory {
  @Override
  public final Object get() {
    return new AutoAdjustToolbarActiveToolFactory();
  }

  public static final class InstanceHolder {}
}
