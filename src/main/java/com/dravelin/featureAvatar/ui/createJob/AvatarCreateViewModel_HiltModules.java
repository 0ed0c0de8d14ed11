package com.dravelin.featureAvatar.ui.createJob;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both modules install into ActivityRetainedComponent, whose bindings outlive configuration
 * changes of the activity.
 */
@OriginatingElement(
    topLevelClass = AvatarCreateViewModel.class
)
public final class AvatarCreateViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
