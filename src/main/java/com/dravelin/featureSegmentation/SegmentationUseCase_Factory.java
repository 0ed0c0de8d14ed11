/*
 * Dagger Factory carrying empty qualifier and scope metadata; implementing raw Factory makes get()
 * return an untyped Object.
 */
package com.dravelin.featureSegmentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SegmentationUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
