/*
 * Dagger factory declared as the provider of AdjustUseCase, annotated with empty scope and
 * qualifier metadata and with unchecked and rawtypes warnings suppressed.
 */
package com.dravelin.adjust.toolbar;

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
public final class AdjustUseCase_Factory implements Factory<AdjustUseCase> {
  @Override
  public AdjustUseCase get() {
    throw new NullPointerException();
  }
}
