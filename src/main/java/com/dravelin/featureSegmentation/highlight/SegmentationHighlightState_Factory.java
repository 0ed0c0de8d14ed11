/*
 * Dagger Factory whose get() returns a fresh SegmentationHighlightState with default field values
 * on each call; InstanceHolder is an empty nested class.
 */
package com.dravelin.featureSegmentation.highlight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SegmentationHighlightState_Factory implements Factory {
  @Override
  public final Object get() {
    return new SegmentationHighlightState();
  }

  public static final class InstanceHolder {
  }
}
