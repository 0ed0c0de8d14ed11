/*
 * Dagger Factory whose get() returns the ViewModel's fully qualified class name as a string, the
 * same class named in the HiltModules' originating element.
 */
package com.dravelin.featureYouniverse.ui.gender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseGenderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The text must stay equal to the package and class name of YouniverseGenderViewModel, so
    // moving or renaming that class means changing this string too.
    return "com.dravelin.featureYouniverse.ui.gender.YouniverseGenderViewModel";
  }

  public static final class InstanceHolder {
  }
}
