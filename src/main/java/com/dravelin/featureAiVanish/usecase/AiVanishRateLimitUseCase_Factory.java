package com.dravelin.featureAiVanish.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiVanishRateLimitUseCase_Factory implements Factory<AiVanishRateLimitUseCase> {
  /**
   * Always throws a NullPointerException; no instance is built here.
   */
  @Override
  public final AiVanishRateLimitUseCase get() {
    throw null;
  }
}
