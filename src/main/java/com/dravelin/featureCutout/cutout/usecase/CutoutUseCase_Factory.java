/*
 * Dagger factory declared as the provider of CutoutUseCase, annotated with empty scope and
 * qualifier metadata and with unchecked and rawtypes warnings suppressed.
 */
package com.dravelin.featureCutout.cutout.usecase;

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
public final class CutoutUseCase_Factory implements Factory<CutoutUseCase> {
  @Override
  public CutoutUseCase get() {
    throw new NullPointerException();
  }
}
