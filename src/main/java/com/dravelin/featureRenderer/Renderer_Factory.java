/*
 * Dagger Factory with empty qualifier and scope metadata; raw Factory typing makes get() return
 * plain Object.
 */
package com.dravelin.featureRenderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class Renderer_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
