/*
 * Dagger-generated Factory whose get always returns one constant string, the package-qualified
 * name of SelfieInfoViewModel.
 */
package com.dravelin.featureRemote.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfieInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The string equals this file's package plus the view model's simple class name.
    return "com.dravelin.featureRemote.info.SelfieInfoViewModel";
  }

  public static final class InstanceHolder {
  }
}
