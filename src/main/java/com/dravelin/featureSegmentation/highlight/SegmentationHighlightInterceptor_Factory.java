/*
 * Dagger Factory with empty qualifier and scope metadata; because the Factory type is raw, get()
 * returns plain Object.
 */
package com.dravelin.featureSegmentation.highlight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SegmentationHighlightInterceptor_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
