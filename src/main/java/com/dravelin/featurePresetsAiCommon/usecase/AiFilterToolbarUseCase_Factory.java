/*
 * Dagger factory declared as the provider of AiFilterToolbarUseCase, carrying empty scope and
 * qualifier metadata annotations, with unchecked and rawtypes warnings suppressed for the class.
 */
package com.dravelin.featurePresetsAiCommon.usecase;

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
public final class AiFilterToolbarUseCase_Factory implements Factory<AiFilterToolbarUseCase> {
  @Override
  public AiFilterToolbarUseCase get() {
    throw new NullPointerException();
  }
}
