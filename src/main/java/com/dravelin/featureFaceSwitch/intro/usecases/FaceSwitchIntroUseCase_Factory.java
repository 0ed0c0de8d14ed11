/*
 * Dagger factory declared as the provider of FaceSwitchIntroUseCase, carrying empty scope and
 * qualifier metadata annotations, with unchecked and rawtypes warnings suppressed for the class.
 */
package com.dravelin.featureFaceSwitch.intro.usecases;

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
public final class FaceSwitchIntroUseCase_Factory implements Factory<FaceSwitchIntroUseCase> {
  @Override
  public FaceSwitchIntroUseCase get() {
    throw new NullPointerException();
  }
}
