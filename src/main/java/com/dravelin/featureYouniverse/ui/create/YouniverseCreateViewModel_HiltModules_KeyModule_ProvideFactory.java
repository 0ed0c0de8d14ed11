/*
 * Dagger factory whose get() returns the create view model's fully qualified class name as a
 * String; the nested InstanceHolder declares nothing.
 */
package com.dravelin.featureYouniverse.ui.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The string is hard-coded, so a rename or move of the view model class leaves it unchanged.
    return "com.dravelin.featureYouniverse.ui.create.YouniverseCreateViewModel";
  }

  public static final class InstanceHolder {
  }
}
