/*
 * Dagger Factory for the intro view model's key module; get returns the fully qualified class name
 * of FaceSwitchIntroViewModel as a plain string key.
 */
package com.dravelin.featureFaceSwitch.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceSwitchIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel";
  }

  public static final class InstanceHolder {
  }
}
