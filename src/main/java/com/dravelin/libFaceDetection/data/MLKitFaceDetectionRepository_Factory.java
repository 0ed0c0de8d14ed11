/*
 * Dagger Factory with no injected dependencies; get() returns nothing, as throwing null raises
 * NullPointerException every time.
 */
package com.dravelin.libFaceDetection.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MLKitFaceDetectionRepository_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
