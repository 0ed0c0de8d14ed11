/*
 * Dagger factory declared as the provider of BrushToolbarUseCase, carrying empty scope and
 * qualifier metadata annotations, with unchecked and rawtypes warnings suppressed for the class.
 */
package com.dravelin.featureBrushes;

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
public final class BrushToolbarUseCase_Factory implements Factory<BrushToolbarUseCase> {
  @Override
  public BrushToolbarUseCase get() {
    throw new NullPointerException();
  }
}
