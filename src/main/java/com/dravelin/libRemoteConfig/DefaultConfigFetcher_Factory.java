/*
 * Implements Dagger's Factory interface for DefaultConfigFetcher; its qualifier and scope metadata
 * annotations list no values.
 */
package com.dravelin.libRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultConfigFetcher_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
