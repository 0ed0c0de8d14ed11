/*
 * Holds two Dagger modules tied to AvatarBundleViewModel by @OriginatingElement: an abstract
 * BindsModule and a final KeyModule. Each declares only a public no-argument constructor and no
 * binding methods.
 */
package com.dravelin.featureAvatar.ui.bundle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AvatarBundleViewModel.class)
public final class AvatarBundleViewModel_HiltModules {

  @Module
  @InstallIn
  @SuppressWarnings("deprecation")
  public static abstract class BindsModule {
    public BindsModule() {

    }
  }

  @Module
  @InstallIn
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    public KeyModule() {

    }
  }
}
