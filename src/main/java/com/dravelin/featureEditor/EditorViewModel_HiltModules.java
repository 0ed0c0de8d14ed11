/*
 * Groups two Hilt modules tied to EditorViewModel by @OriginatingElement. BindsModule installs
 * into ViewModelComponent and KeyModule into SingletonComponent, and neither declares any methods.
 */
package com.dravelin.featureEditor;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EditorViewModel.class
)
public final class EditorViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
