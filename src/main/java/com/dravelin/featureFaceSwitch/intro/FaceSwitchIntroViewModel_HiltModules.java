/*
 * Holds the Hilt modules for the intro view model: BindsModule is installed in the view model
 * component and KeyModule in the singleton component, and neither declares any members here.
 */
package com.dravelin.featureFaceSwitch.intro;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = FaceSwitchIntroViewModel.class
)
public final class FaceSwitchIntroViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
