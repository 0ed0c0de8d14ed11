/*
 * Dagger Factory for SynchronizedPathHandler: each get() call runs the no-argument constructor and
 * returns a fresh handler, so any sharing of one instance depends on the component caching it.
 */
package com.dravelin.featureBrushes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SynchronizedPathHandler_Factory implements Factory<SynchronizedPathHandler> {
  @Override
  public SynchronizedPathHandler get() {
    return new SynchronizedPathHandler();
  }

  public static final class InstanceHolder {
  }
}
