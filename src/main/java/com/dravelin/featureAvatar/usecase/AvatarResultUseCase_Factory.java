/*
 * Declares the Dagger Factory type for AvatarResultUseCase, the object the injection graph calls
 * get() on to request that use case.
 */
package com.dravelin.featureAvatar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarResultUseCase_Factory implements Factory<AvatarResultUseCase> {
  @Override
  public AvatarResultUseCase get() {
    throw null;
  }

}
