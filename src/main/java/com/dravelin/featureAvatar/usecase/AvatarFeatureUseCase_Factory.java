/*
 * Declares the Dagger Factory type for AvatarFeatureUseCase, the object the injection graph calls
 * get() on when it requests that use case.
 */
package com.dravelin.featureAvatar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarFeatureUseCase_Factory implements Factory<AvatarFeatureUseCase> {
  @Override
  public AvatarFeatureUseCase get() {
    throw null;
  }

}
