/*
 * Dagger Factory with empty qualifier and scope metadata; the raw Factory type makes get() return
 * an untyped Object.
 */
package com.dravelin.featureRenderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CanvasExporter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
