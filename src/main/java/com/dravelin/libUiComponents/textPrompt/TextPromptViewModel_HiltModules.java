package com.dravelin.libUiComponents.textPrompt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@SuppressWarnings("all")
@OriginatingElement(
    topLevelClass = TextPromptViewModel.class
)
public final class TextPromptViewModel_HiltModules {

  /**
   * BindsModule goes in ViewModelComponent, where the saved-state handle is available; KeyModule
   * goes in ActivityRetainedComponent, so its bindings outlive configuration changes, like view models.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("all")
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
