/*
 * Dagger Factory with empty qualifier and scope metadata; implementing the raw Factory type makes
 * get() return plain Object.
 */
package com.dravelin.featureRemote.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AddToolbarItemUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
