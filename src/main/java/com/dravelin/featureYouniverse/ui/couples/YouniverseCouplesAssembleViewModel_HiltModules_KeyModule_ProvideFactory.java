/*
 * Dagger factory whose get() returns the couples view model's fully qualified class name as a
 * String; the nested InstanceHolder is empty.
 */
package com.dravelin.featureYouniverse.ui.couples;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseCouplesAssembleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // This string is a fixed literal, so it will not change if the view model class is renamed or
    // moved.
    return "com.dravelin.featureYouniverse.ui.couples.YouniverseCouplesAssembleViewModel";
  }

  public static final class InstanceHolder {
  }
}
