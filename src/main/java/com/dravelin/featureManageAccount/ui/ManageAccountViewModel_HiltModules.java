/*
 * Pairs two empty Hilt modules attributed to ManageAccountViewModel: BindsModule installed in
 * ViewModelComponent and KeyModule installed in ActivityRetainedComponent, both declaring no
 * bindings in their bodies.
 */
package com.dravelin.featureManageAccount.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManageAccountViewModel.class
)
public final class ManageAccountViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
