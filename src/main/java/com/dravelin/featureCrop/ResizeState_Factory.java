/*
 * Dagger Factory whose get() constructs a new ResizeState on each call through its no-argument
 * constructor; the nested InstanceHolder class declares no members.
 */
package com.dravelin.featureCrop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResizeState_Factory implements Factory {
  @Override
  public final Object get() {
    return new ResizeState();
  }

  public static final class InstanceHolder {
  }
}
