/*
 * Hilt module holder tied to YouniverseIndividualCollectorPhotosViewModel, with an empty abstract
 * BindsModule installed in ViewModelComponent and an empty KeyModule installed in
 * ActivityRetainedComponent, so neither adds bindings here.
 */
package com.dravelin.featureYouniverse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = YouniverseIndividualCollectorPhotosViewModel.class
)
public final class YouniverseIndividualCollectorPhotosViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
