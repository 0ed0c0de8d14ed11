/*
 * Dagger factory declared as the provider of AutoAdjustUseCase, annotated with empty scope and
 * qualifier metadata and with unchecked and rawtypes warnings suppressed.
 */
package com.dravelin.featureAutoAdjust;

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
public final class AutoAdjustUseCase_Factory implements Factory<AutoAdjustUseCase> {
  @Override
  public AutoAdjustUseCase get() {
    throw new NullPointerException();
  }
}
