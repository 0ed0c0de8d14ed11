/*
 * Groups two empty Dagger modules, both installed in the activity-retained component and tied to
 * the choose-photos intro view model; neither declares any binding or provider method.
 */
package com.dravelin.featureYouniverse.ui.intro;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = YouniverseChoosePhotosIntroViewModel.class
)
public final class YouniverseChoosePhotosIntroViewModel_HiltModules {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
