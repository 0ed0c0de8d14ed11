/*
 * Groups two Hilt modules tied to AvatarChoosePhotosIntroViewModel: KeyModule is installed in the
 * activity-retained component and BindsModule in the view-model component, and neither declares
 * members here.
 */
package com.dravelin.featureAvatar.ui.packIntro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AvatarChoosePhotosIntroViewModel.class
)
public final class AvatarChoosePhotosIntroViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
