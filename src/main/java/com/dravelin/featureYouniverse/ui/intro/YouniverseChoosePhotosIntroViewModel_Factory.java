/*
 * Implements Dagger's raw Factory interface for the choose-photos intro view model; its get method
 * builds nothing and never returns a value.
 */
package com.dravelin.featureYouniverse.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseChoosePhotosIntroViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
