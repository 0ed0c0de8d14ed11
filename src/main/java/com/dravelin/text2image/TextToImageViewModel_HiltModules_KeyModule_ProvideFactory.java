/*
 * Dagger factory whose get returns the same string on every call, the fully qualified name of
 * TextToImageViewModel, and builds no object; InstanceHolder is empty.
 */
package com.dravelin.text2image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextToImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.text2image.TextToImageViewModel";
  }

  public static final class InstanceHolder {
  }
}
