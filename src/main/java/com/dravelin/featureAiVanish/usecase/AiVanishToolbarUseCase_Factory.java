/*
 * Dagger factory declared as the provider of AiVanishToolbarUseCase, carrying empty scope and
 * qualifier metadata annotations, with unchecked and rawtypes warnings suppressed for the class.
 */
package com.dravelin.featureAiVanish.usecase;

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
public final class AiVanishToolbarUseCase_Factory implements Factory<AiVanishToolbarUseCase> {
  @Override
  public AiVanishToolbarUseCase get() {
    throw new NullPointerException();
  }
}
