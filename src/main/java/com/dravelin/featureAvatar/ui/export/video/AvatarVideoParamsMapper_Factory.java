package com.dravelin.featureAvatar.ui.export.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarVideoParamsMapper_Factory implements Factory {
  @Override
  public final Object get() {
    // Returns a new mapper on every call; this factory keeps no shared instance.
    return new AvatarVideoParamsMapper();
  }

  public static final class InstanceHolder {
  }
}
