/*
 * Dagger factory declared as the provider of UncropToolbarUseCase, carrying empty scope and
 * qualifier metadata annotations, with unchecked and rawtypes warnings suppressed for the class.
 */
package com.dravelin.featureUncrop;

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
public final class UncropToolbarUseCase_Factory implements Factory<UncropToolbarUseCase> {
  @Override
  public UncropToolbarUseCase get() {
    throw new NullPointerException();
  }
}
