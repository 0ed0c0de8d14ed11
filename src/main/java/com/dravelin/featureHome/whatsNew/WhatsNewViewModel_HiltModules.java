/*
 * Holds the Hilt modules tied to WhatsNewViewModel; both are installed in the singleton component
 * and declare no bindings.
 */
package com.dravelin.featureHome.whatsNew;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = WhatsNewViewModel.class
)
public final class WhatsNewViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
