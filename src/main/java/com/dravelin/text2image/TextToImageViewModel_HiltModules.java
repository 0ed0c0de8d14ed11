/*
 * Holds two empty Hilt modules, a key module and an abstract binds module, whose InstallIn
 * annotations list no components.
 */
package com.dravelin.text2image;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class TextToImageViewModel_HiltModules {

  @InstallIn
  @dagger.Module
  public static final class KeyModule {
  }

  @InstallIn
  @dagger.Module
  public abstract static class BindsModule {
  }
}
