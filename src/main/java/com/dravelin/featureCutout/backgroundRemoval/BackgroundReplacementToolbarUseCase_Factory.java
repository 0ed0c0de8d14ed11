/*
 * Dagger factory declared as the provider of BackgroundReplacementToolbarUseCase, carrying empty
 * scope and qualifier metadata annotations, with unchecked and rawtypes compiler warnings
 * suppressed for the whole class.
 */
package com.dravelin.featureCutout.backgroundRemoval;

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
public final class BackgroundReplacementToolbarUseCase_Factory
    implements Factory<BackgroundReplacementToolbarUseCase> {
  @Override
  public BackgroundReplacementToolbarUseCase get() {
    throw new NullPointerException();
  }
}
