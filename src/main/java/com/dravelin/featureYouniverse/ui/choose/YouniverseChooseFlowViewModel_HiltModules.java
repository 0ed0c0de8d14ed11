/*
 * Holder for two empty Dagger modules tied to the choose-flow view model class, one installed in
 * ViewModelComponent and one in ActivityRetainedComponent; neither declares any binding here.
 */
package com.dravelin.featureYouniverse.ui.choose;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = YouniverseChooseFlowViewModel.class
)
public final class YouniverseChooseFlowViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
