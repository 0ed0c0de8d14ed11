/*
 * Dagger factory declared as the provider of FaceSwitchToolbarUseCase, carrying empty scope and
 * qualifier metadata annotations, with unchecked and rawtypes warnings suppressed for the class.
 */
package com.dravelin.featureFaceSwitch.toolbar;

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
public final class FaceSwitchToolbarUseCase_Factory implements Factory<FaceSwitchToolbarUseCase> {
  @Override
  public FaceSwitchToolbarUseCase get() {
    throw new NullPointerException();
  }
}
