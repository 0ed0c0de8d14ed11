/*
 * Dagger Factory with empty qualifier and scope metadata; its raw Factory interface leaves get()
 * returning an untyped Object.
 */
package com.dravelin.featureRemote.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DefaultToolbarItemUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
