/*
 * Dagger Factory carrying empty qualifier and scope metadata; because Factory is raw, get() is
 * declared to return Object.
 */
package com.dravelin.featureRenderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProcessorRenderer_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
