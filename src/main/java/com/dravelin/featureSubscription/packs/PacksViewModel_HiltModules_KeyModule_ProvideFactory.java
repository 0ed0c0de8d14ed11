/*
 * Factory whose get returns the packs view model's fully qualified class name as a fixed string,
 * usable as a lookup key. The nested InstanceHolder is empty.
 */
package com.dravelin.featureSubscription.packs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PacksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.dravelin.featureSubscription.packs.PacksViewModel";
  }

  public static final class InstanceHolder {
  }
}
