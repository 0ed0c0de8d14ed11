/*
 * Dagger factory whose get returns one constant string, the fully qualified class name of the
 * results view model.
 */
package com.dravelin.text2image.ui.results;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextToImageResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the same string on every call, so callers can use it as a fixed key.
    return "com.dravelin.text2image.ui.results.TextToImageResultsViewModel";
  }

  public static final class InstanceHolder {
  }
}
