/*
 * Dagger factory class implementing the raw Factory interface, flagged with Dagger's generated,
 * scope-metadata and qualifier-metadata annotations.
 */
package com.dravelin.featureColorize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ColorizeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
