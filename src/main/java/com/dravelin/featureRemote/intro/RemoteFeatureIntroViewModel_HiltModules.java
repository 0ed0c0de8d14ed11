package com.dravelin.featureRemote.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules generated for {@link RemoteFeatureIntroViewModel}.
 */
@OriginatingElement
public final class RemoteFeatureIntroViewModel_HiltModules {
  /**
   * Both modules are empty here and contribute no bindings by themselves.
   */
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
