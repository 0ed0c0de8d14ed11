/*
 * Dagger factory whose get() builds a new DefaultResizer through its no-argument constructor on
 * each call. No scope metadata is recorded for it.
 */
package com.dravelin.libUtil.mat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated()
public final class DefaultResizer_Factory implements Factory {
  @Override
  public final Object get() {
    return new DefaultResizer();
  }

  public static final class InstanceHolder {
  }
}
