/*
 * Dagger Factory for AvatarVideoParamsMapper; get() calls its no-argument constructor, so each
 * request yields a new mapper and needs no other bindings.
 */
package com.dravelin.featureYouniverse.ui.export.video;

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
    return new AvatarVideoParamsMapper();
  }

  public static final class InstanceHolder {
  }
}
