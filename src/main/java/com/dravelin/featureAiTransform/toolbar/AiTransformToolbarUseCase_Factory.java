/*
 * Dagger factory declared as the provider of AiTransformToolbarUseCase, carrying empty scope and
 * qualifier metadata annotations, with unchecked and rawtypes compiler warnings suppressed for the
 * class.
 */
package com.dravelin.featureAiTransform.toolbar;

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
public final class AiTransformToolbarUseCase_Factory implements Factory<AiTransformToolbarUseCase> {
  @Override
  public AiTransformToolbarUseCase get() {
    throw new NullPointerException();
  }
}
