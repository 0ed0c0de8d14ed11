/*
 * Dagger Factory carrying scope, qualifier and generated metadata, implemented on the raw type,
 * hence the suppressed warnings.
 */
package com.dravelin.libSkyReplacement.sky;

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
public final class LTGuidedFilter_Factory implements Factory {
  @Override
  public final Object get() {
    // Ends in a NullPointerException.
    throw null;
  }
}
