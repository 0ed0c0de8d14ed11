/*
 * Declares the Dagger Factory type for AvatarResultSaveUseCase, the object the injection graph
 * calls get() on to request that use case.
 */
package com.dravelin.featureAvatar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarResultSaveUseCase_Factory implements Factory<AvatarResultSaveUseCase> {
  @Override
  public AvatarResultSaveUseCase get() {
    throw null;
  }

}
