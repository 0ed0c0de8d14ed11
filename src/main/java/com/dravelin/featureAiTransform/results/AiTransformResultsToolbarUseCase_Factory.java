/*
 * Dagger factory declared as the provider of AiTransformResultsToolbarUseCase, carrying empty
 * scope and qualifier metadata annotations, with unchecked and rawtypes compiler warnings
 * suppressed for the class.
 */
package com.dravelin.featureAiTransform.results;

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
public final class AiTransformResultsToolbarUseCase_Factory
    implements Factory<AiTransformResultsToolbarUseCase> {
  @Override
  public AiTransformResultsToolbarUseCase get() {
    throw new NullPointerException();
  }
}
