/*
 * Dagger factory declared as the provider of AiBackgroundReplacementToolbarUseCase, carrying empty
 * scope and qualifier metadata annotations, with unchecked and rawtypes compiler warnings
 * suppressed for the class.
 */
package com.dravelin.featureCutout.ai;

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
public final class AiBackgroundReplacementToolbarUseCase_Factory
    implements Factory<AiBackgroundReplacementToolbarUseCase> {
  @Override
  public AiBackgroundReplacementToolbarUseCase get() {
    throw new NullPointerException();
  }
}
