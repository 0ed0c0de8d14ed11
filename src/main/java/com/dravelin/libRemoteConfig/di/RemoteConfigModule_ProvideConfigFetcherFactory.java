/*
 * Dagger factory carrying qualifier and scope metadata annotations; it implements the raw Factory
 * type, so its get returns a plain Object.
 */
package com.dravelin.libRemoteConfig.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_ProvideConfigFetcherFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
