/*
 * Implements Dagger's Factory contract for SegmentationBarFactory through get(), marked with
 * argument-free qualifier and scope metadata annotations and a generated marker.
 */
package com.dravelin.featureSegmentation.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SegmentationBarFactory_Factory implements Factory<SegmentationBarFactory> {
  @Override
  public SegmentationBarFactory get() {
    throw null;
  }
}
