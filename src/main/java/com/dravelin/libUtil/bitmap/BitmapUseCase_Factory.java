/*
 * Registers a Dagger Factory for BitmapUseCase, but calling get() raises a NullPointerException,
 * because throwing null in Java does so.
 */
package com.dravelin.libUtil.bitmap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BitmapUseCase_Factory implements Factory<BitmapUseCase> {
  @Override
  public BitmapUseCase get() {
    throw null;
  }

}
