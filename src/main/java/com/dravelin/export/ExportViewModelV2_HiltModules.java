/*
 * Holds two nested Dagger modules under a class whose OriginatingElement points to
 * ExportViewModelV2; neither declares any binding.
 */
package com.dravelin.export;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ExportViewModelV2.class
)
public final class ExportViewModelV2_HiltModules {

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
