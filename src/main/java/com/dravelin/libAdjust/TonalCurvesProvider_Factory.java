/*
 * Dagger factory implementing the raw Factory interface, carrying empty scope and qualifier
 * metadata plus Dagger's generated-code marker annotation.
 */
package com.dravelin.libAdjust;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TonalCurvesProvider_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
