/*
 * Dagger Factory whose get() returns one constant fully qualified class-name string, and the
 * nested InstanceHolder class is empty.
 */
package com.dravelin.featureAvatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarIndividualCollectorPhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // A String literal, so every call returns an equal value.
    return "com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel";
  }

  public static final class InstanceHolder {
  }
}
