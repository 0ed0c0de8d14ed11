/*
 * Dagger factory whose get() yields the string key for the colorize view model.
 */
package com.dravelin.featureColorize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ColorizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The key is the fully qualified class name, so it can only match a ViewModel of that exact
    // class.
    return "com.dravelin.featureColorize.ColorizeViewModel";
  }

  public static final class InstanceHolder {
  }
}
