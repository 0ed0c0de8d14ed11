/*
 * Factory whose get returns the view model's fully qualified class name as a string key. The
 * literal must match the class's actual package and name, so renaming or moving it requires
 * updating it.
 */
package com.dravelin.featureAvatar.ui.gender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarGenderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureAvatar.ui.gender.AvatarGenderViewModel";
  }

  public static final class InstanceHolder {
  }
}
