/*
 * Dagger-generated Factory for DefaultTextureFromAssetProvider; the component obtains it through
 * get(), and the empty metadata annotations record no qualifier and no scope.
 */
package com.dravelin.libGraphic.lut;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class DefaultTextureFromAssetProvider_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
