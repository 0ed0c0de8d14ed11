/*
 * Factory whose get() returns the fully qualified LoginViewModel class name as a constant string;
 * the nested InstanceHolder has no members.
 */
package com.dravelin.featureLogin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureLogin.LoginViewModel";
  }

  public static final class InstanceHolder {
  }
}
