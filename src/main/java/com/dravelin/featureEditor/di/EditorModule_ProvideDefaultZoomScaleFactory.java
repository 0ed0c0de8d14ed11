/*
 * Factory whose get() always returns the constant 1.0F, boxed to a Float because get() returns
 * Object; the nested InstanceHolder is empty.
 */
package com.dravelin.featureEditor.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorModule_ProvideDefaultZoomScaleFactory implements Factory {
  @Override
  public final Object get() {
    return 1.0F;
  }

  public static final class InstanceHolder {
  }
}
