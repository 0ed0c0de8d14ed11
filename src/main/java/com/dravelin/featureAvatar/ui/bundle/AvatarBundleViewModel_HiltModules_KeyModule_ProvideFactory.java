/*
 * Factory whose get() always returns the fully qualified class name of AvatarBundleViewModel.
 * Hilt's view model factory uses such names as keys to tell which view model classes it may
 * create.
 */
package com.dravelin.featureAvatar.ui.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvatarBundleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel";
  }

  public static final class InstanceHolder {
  }
}
