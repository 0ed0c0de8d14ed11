/*
 * Factory whose get() hands back the ViewModel's fully qualified class name as a string key.
 */
package com.dravelin.featureManageAccount.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Constant value, identical on every call; the factory holds no state.
    return "com.dravelin.featureManageAccount.ui.ManageAccountViewModel";
  }

  public static final class InstanceHolder {
  }
}
