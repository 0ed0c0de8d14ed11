/*
 * Groups two Dagger modules installed through Hilt's InstallIn, a final KeyModule and an abstract
 * BindsModule, neither declaring any bindings.
 */
package com.dravelin.featureAvatar;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class AvatarIndividualCollectorPhotosViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public static abstract class BindsModule {
  }
}
