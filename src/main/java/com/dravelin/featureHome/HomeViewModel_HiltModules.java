/*
 * Groups the two Hilt modules generated for HomeViewModel, KeyModule and BindsModule, both Dagger
 * modules with empty bodies.
 */
package com.dravelin.featureHome;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class HomeViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
