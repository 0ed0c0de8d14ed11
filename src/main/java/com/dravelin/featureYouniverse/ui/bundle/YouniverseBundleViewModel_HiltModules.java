/*
 * Hilt module holder tied to YouniverseBundleViewModel, with an empty BindsModule in
 * ViewModelComponent and an empty KeyModule in ActivityRetainedComponent, neither adding bindings.
 */
package com.dravelin.featureYouniverse.ui.bundle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = YouniverseBundleViewModel.class
)
public final class YouniverseBundleViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
