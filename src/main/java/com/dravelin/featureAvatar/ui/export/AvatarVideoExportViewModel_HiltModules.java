/*
 * Groups two nested Dagger modules, an abstract BindsModule and a final KeyModule. Each carries
 * @Module and @InstallIn but declares no bindings.
 */
package com.dravelin.featureAvatar.ui.export;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class AvatarVideoExportViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
