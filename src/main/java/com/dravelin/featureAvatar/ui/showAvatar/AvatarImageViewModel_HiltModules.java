/*
 * Pairs two empty Dagger modules with AvatarImageViewModel: BindsModule goes into
 * ViewModelComponent and KeyModule into ActivityRetainedComponent, and neither one declares a
 * binding method.
 */
package com.dravelin.featureAvatar.ui.showAvatar;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AvatarImageViewModel.class
)
public final class AvatarImageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
