/*
 * Dagger Factory for AvatarPackIntroUseCase; get returns a new instance on every call, since the
 * constructor needs no arguments to supply.
 */
package com.dravelin.featureAvatar.ui.packPreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarPackIntroUseCase_Factory implements Factory<AvatarPackIntroUseCase> {
  @Override
  public AvatarPackIntroUseCase get() {
    return new AvatarPackIntroUseCase();
  }

  public static final class InstanceHolder {
  }
}
