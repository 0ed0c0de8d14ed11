/*
 * Dagger Factory whose get() builds a new CropState on each call through its no-argument
 * constructor, so the factory keeps no instance; the nested InstanceHolder class is empty.
 */
package com.dravelin.featureCrop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CropState_Factory implements Factory {
  @Override
  public final Object get() {
    return new CropState();
  }

  public static final class InstanceHolder {
  }
}
