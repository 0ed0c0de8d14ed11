/*
 * Dagger factory declared as the provider of FaceDetectionUseCase, carrying empty scope and
 * qualifier metadata annotations, with unchecked and rawtypes warnings suppressed for the class.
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
public final class FaceDetectionUseCase_Factory implements Factory<FaceDetectionUseCase> {
  @Override
  public FaceDetectionUseCase get() {
    throw new NullPointerException();
  }
}
