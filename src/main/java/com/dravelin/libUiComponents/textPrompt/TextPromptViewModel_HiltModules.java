package com.dravelin.libUiComponents.textPrompt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@SuppressWarnings("all")
@OriginatingElement(
    topLevelClass = TextPromptViewModel.class
)
public final class TextPromptViewModel_HiltModules {

  /**
   * Both modules go in ActivityRetainedComponent, so their bindings outlive configuration changes,
   * like view models.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings("all")
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
