package com.dravelin.featureColorize.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ColorizeRateLimitUseCase_Factory implements Factory<ColorizeRateLimitUseCase> {
  /**
   * Always throws a NullPointerException; no instance is built here.
   */
  @Override
  public final ColorizeRateLimitUseCase get() {
    throw null;
  }
}
