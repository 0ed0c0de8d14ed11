/*
 * A Dagger factory whose get returns the fully qualified class name of YouniverseBundleViewModel
 * as a string, alongside an empty InstanceHolder nested class.
 */
package com.dravelin.featureYouniverse.ui.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseBundleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureYouniverse.ui.bundle.YouniverseBundleViewModel";
  }

  public static final class InstanceHolder {
  }
}
