/*
 * Stateless Dagger Factory; get() cannot complete normally, since throwing a null reference raises
 * NullPointerException on every call.
 */
package com.dravelin.libFaceDetection.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceDetectionUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
