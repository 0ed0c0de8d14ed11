package com.dravelin.featurePresetsAiCommon.intro;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PresetsIntroViewModel.class
)
public final class PresetsIntroViewModel_HiltModules {

  /**
   * Bindings for the view model live in the view-model component, so they can use the
   * saved state handle.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  /**
   * Installed in the singleton component, where it supplies the view model's key.
   */
  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}
