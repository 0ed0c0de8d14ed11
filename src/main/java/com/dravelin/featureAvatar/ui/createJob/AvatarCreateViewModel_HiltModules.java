package com.dravelin.featureAvatar.ui.createJob;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * The bindings module installs into ViewModelComponent, where the saved state handle is; the key
 * module into ActivityRetainedComponent, whose bindings outlive configuration changes of the
 * activity.
 */
@OriginatingElement(
    topLevelClass = AvatarCreateViewModel.class
)
public final class AvatarCreateViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
