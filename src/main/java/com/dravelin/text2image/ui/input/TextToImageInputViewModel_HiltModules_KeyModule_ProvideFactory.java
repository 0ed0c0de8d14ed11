/*
 * Dagger factory whose get() always returns the fully qualified class name of
 * TextToImageInputViewModel as a string, which Hilt uses as the key identifying this view model
 * among its bindings.
 */
package com.dravelin.text2image.ui.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TextToImageInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.text2image.ui.input.TextToImageInputViewModel";
  }

  public static final class InstanceHolder {
  }
}
