/*
 * Holds two empty Dagger modules tied to SuperResViewModel. BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent.
 */
package com.dravelin.featureSuperRes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SuperResViewModel.class
)
public final class SuperResViewModel_HiltModules {
  /**
   * Empty module installed in ViewModelComponent; it contributes no bindings.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Like BindsModule, this module declares no provider methods, even though it is installed in a
   * different component.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
