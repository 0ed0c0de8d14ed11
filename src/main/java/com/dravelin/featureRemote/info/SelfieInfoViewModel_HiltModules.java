package com.dravelin.featureRemote.info;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules generated for {@link SelfieInfoViewModel}.
 */
@OriginatingElement
public final class SelfieInfoViewModel_HiltModules {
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
