/*
 * Supplies the fully qualified class name of AvatarChoosePhotosIntroViewModel as a String, which
 * serves as the key identifying that view model within Hilt's view model bindings.
 */
package com.dravelin.featureAvatar.ui.packIntro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarChoosePhotosIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroViewModel";
  }

  public static final class InstanceHolder {
  }
}
