/*
 * Declares the Dagger Factory type for AvatarShareUseCase, the object the injection graph calls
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
public final class AvatarShareUseCase_Factory implements Factory<AvatarShareUseCase> {
  @Override
  public AvatarShareUseCase get() {
    throw null;
  }

}
