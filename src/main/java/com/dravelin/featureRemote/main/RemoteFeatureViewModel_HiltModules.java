package com.dravelin.featureRemote.main;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules generated for {@link RemoteFeatureViewModel}.
 */
@OriginatingElement
public final class RemoteFeatureViewModel_HiltModules {
  /**
   * Both modules are empty here and add no bindings by themselves.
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
