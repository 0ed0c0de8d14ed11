/*
 * Groups two empty Hilt modules tied to YouniverseGenderViewModel: the abstract BindsModule is
 * installed in ViewModelComponent and KeyModule in ActivityRetainedComponent, so each component
 * picks up its own part.
 */
package com.dravelin.featureYouniverse.ui.gender;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = YouniverseGenderViewModel.class
)
public final class YouniverseGenderViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
