/*
 * Dagger Factory carrying empty qualifier and scope metadata; implementing the raw Factory
 * interface leaves get() returning plain Object.
 */
package com.dravelin.featureRemote.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UpdateToolbarItemThumbnailUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
