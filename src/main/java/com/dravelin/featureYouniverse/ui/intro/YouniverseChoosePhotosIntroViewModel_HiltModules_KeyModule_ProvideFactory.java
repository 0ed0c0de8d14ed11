/*
 * Dagger factory whose get returns the fully qualified class name of the choose-photos intro view
 * model as a plain string, which can serve as a lookup key for that view model.
 */
package com.dravelin.featureYouniverse.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YouniverseChoosePhotosIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureYouniverse.ui.intro.YouniverseChoosePhotosIntroViewModel";
  }

  public static final class InstanceHolder {
  }
}
