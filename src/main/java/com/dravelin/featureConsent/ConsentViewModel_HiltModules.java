/*
 * Holds two Dagger modules linked to ConsentViewModel through OriginatingElement, one installed in
 * the ViewModelComponent and one in the ActivityRetainedComponent.
 */
package com.dravelin.featureConsent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConsentViewModel.class
)
public final class ConsentViewModel_HiltModules {
  /**
   * Declares no bindings, so nothing is added to the ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Declares no providers, so nothing is added to the ActivityRetainedComponent.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
