/*
 * A Dagger factory whose get returns the fully qualified class name of
 * YouniverseIndividualCollectorPhotosViewModel as a plain string, alongside an empty
 * InstanceHolder nested class.
 */
package com.dravelin.featureYouniverse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseIndividualCollectorPhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel";
  }

  public static final class InstanceHolder {
  }
}
