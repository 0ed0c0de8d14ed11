/*
 * Dagger factory declared as the provider of CropEnabledUseCase, annotated with empty scope and
 * qualifier metadata and with unchecked and rawtypes warnings suppressed.
 */
package com.dravelin.featureCrop;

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
public final class CropEnabledUseCase_Factory implements Factory<CropEnabledUseCase> {
  @Override
  public CropEnabledUseCase get() {
    throw new NullPointerException();
  }
}
