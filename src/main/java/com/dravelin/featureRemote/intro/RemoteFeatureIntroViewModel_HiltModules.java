/*
 * Groups two Hilt modules for RemoteFeatureIntroViewModel; both class bodies are empty, so neither
 * module declares a binding here.
 */
package com.dravelin.featureRemote.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules generated for {@link RemoteFeatureIntroViewModel}.
 */
@OriginatingElement(topLevelClass = RemoteFeatureIntroViewModel.class)
public final class RemoteFeatureIntroViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, with no provider methods.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and installed in ViewModelComponent, with no binding methods.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
