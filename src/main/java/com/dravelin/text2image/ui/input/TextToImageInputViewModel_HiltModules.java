/*
 * Groups two empty Hilt modules for TextToImageInputViewModel: one installed in the view-model
 * component for bindings, and one in the activity-retained component that supplies the view
 * model's key.
 */
package com.dravelin.text2image.ui.input;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TextToImageInputViewModel.class
)
public final class TextToImageInputViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
