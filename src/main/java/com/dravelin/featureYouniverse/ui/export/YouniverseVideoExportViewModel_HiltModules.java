/*
 * Groups two empty Hilt modules tied to YouniverseVideoExportViewModel: the abstract BindsModule
 * is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent, so each component
 * picks up its own part.
 */
package com.dravelin.featureYouniverse.ui.export;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = YouniverseVideoExportViewModel.class
)
public final class YouniverseVideoExportViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
