/*
 * Raw Dagger Factory marked as generated, with scope and qualifier metadata; calling get returns
 * no instance.
 */
package com.dravelin.libState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExportState_Factory implements Factory {
  @Override
  public final Object get() {
    // A null throw surfaces as a NullPointerException.
    throw null;
  }
}
