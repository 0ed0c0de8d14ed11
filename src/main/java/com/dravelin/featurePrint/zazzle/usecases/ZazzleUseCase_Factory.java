/*
 * Dagger factory for the use case, with empty scope metadata, so Dagger calls get() for each
 * injection rather than caching a result.
 */
package com.dravelin.featurePrint.zazzle.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZazzleUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
