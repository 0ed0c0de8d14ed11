/*
 * Dagger Factory carrying empty qualifier and scope metadata; because it implements raw Factory,
 * get() is typed as Object.
 */
package com.dravelin.featureRemote.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CustomPromptUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
