/*
 * Dagger factory whose get returns a constant string, the fully qualified name of
 * YouniverseImageViewModel, instead of creating an object.
 */
package com.dravelin.featureYouniverse.ui.showAvatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureYouniverse.ui.showAvatar.YouniverseImageViewModel";
  }

  /**
   * Declares no members.
   */
  public static final class InstanceHolder {
  }
}
