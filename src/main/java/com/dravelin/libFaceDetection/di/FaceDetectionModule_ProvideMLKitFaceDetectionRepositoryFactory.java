/*
 * Dagger provider Factory for FaceDetectionModule; its get() always throws NullPointerException,
 * so no object ever comes back.
 */
package com.dravelin.libFaceDetection.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceDetectionModule_ProvideMLKitFaceDetectionRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
