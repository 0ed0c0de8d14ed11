/*
 * Groups two empty Dagger modules, one abstract and one final, each marked for Hilt installation
 * and tied to the results view model.
 */
package com.dravelin.text2image.ui.results;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TextToImageResultsViewModel.class
)
public final class TextToImageResultsViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
