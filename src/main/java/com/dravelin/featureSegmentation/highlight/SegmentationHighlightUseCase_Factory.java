/*
 * Dagger Factory carrying empty qualifier and scope metadata; implementing raw Factory leaves
 * get() typed to return plain Object.
 */
package com.dravelin.featureSegmentation.highlight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SegmentationHighlightUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
