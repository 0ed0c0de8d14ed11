/*
 * Dagger Factory implementation flagged as Dagger-generated; its qualifier and scope metadata
 * annotations are empty, so it declares neither.
 */
package com.dravelin.featureRemote.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfieInfoViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
