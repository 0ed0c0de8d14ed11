/*
 * Dagger factory whose get() returns the shared DefaultDispatchers.INSTANCE. Every request
 * therefore receives the same dispatcher holder rather than a new one.
 */
package com.dravelin.libUtil.di;

import com.dravelin.libUtil.coroutines.DefaultDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated()
public final class CoroutinesModule_ProvidesDispatchersFactory implements Factory {
  @Override
  public final Object get() {
    return DefaultDispatchers.INSTANCE;
  }

  public static final class InstanceHolder {
  }
}
