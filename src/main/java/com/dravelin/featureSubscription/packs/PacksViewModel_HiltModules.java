/*
 * Groups two Dagger modules tied to the packs view model, one installed in the view model
 * component and one in the activity-retained component. Neither module declares any binding here.
 */
package com.dravelin.featureSubscription.packs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PacksViewModel.class
)
public final class PacksViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
