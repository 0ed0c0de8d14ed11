/*
 * Dagger factory whose get() yields the string key for the consent view model.
 */
package com.dravelin.featureConsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The key is the fully qualified class name, so it can only match a ViewModel of that exact
    // class.
    return "com.dravelin.featureConsent.ConsentViewModel";
  }

  public static final class InstanceHolder {
  }
}
