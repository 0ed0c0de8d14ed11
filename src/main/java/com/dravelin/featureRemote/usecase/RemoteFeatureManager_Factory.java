/*
 * Dagger Factory with empty qualifier and scope metadata; implementing raw Factory makes get()
 * return plain Object to callers.
 */
package com.dravelin.featureRemote.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RemoteFeatureManager_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
