/*
 * Dagger factory with no dependencies, qualifiers or scope that builds a PreProcessorResultStore
 * whenever get() is called.
 */
package com.dravelin.libProcessor.preprocess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PreProcessorResultStore_Factory implements Factory {
  @Override
  public final Object get() {
    // A new store is constructed on every call, so two calls return two distinct instances.
    return new PreProcessorResultStore();
  }

  public static final class InstanceHolder {
  }
}
