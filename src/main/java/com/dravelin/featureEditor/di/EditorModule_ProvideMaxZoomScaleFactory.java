/*
 * Factory that delegates get() to the shared EditorModule.instance. Each call returns whatever
 * provideMaxZoomScale derives from 15 via NumberExKt.toFloatValue, boxed as an Object.
 */
package com.dravelin.featureEditor.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorModule_ProvideMaxZoomScaleFactory implements Factory {
  @Override
  public final Object get() {
    return EditorModule.instance.provideMaxZoomScale();
  }

  public static final class InstanceHolder {
  }
}
