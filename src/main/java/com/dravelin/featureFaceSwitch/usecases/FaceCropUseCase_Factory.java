/*
 * Dagger factory declared as the provider of FaceCropUseCase, carrying empty scope and qualifier
 * metadata annotations, with unchecked and rawtypes warnings suppressed for the class.
 */
package com.dravelin.featureFaceSwitch.usecases;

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
public final class FaceCropUseCase_Factory implements Factory<FaceCropUseCase> {
  @Override
  public FaceCropUseCase get() {
    throw new NullPointerException();
  }
}
