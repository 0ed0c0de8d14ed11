/*
 * Dagger Factory implementation marked as Dagger-generated, with qualifier and scope metadata
 * annotations that list no qualifier and no scope.
 */
package com.dravelin.featureRemote.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteFeaturePrerequisitePrefs_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
