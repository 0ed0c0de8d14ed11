/*
 * Dagger factory declared as the provider of AiPresetsRequireSubscriptionUseCase, carrying empty
 * scope and qualifier metadata annotations, with unchecked and rawtypes compiler warnings
 * suppressed for the class.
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
public final class AiPresetsRequireSubscriptionUseCase_Factory implements Factory<AiPresetsRequireSubscriptionUseCase> {
  @Override
  public AiPresetsRequireSubscriptionUseCase get() {
    throw new NullPointerException();
  }
}
