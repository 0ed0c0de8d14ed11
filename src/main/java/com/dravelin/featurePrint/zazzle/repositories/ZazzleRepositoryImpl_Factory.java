/*
 * Dagger factory for the repository implementation; its empty scope metadata makes the binding
 * unscoped, so each injection calls get() again.
 */
package com.dravelin.featurePrint.zazzle.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZazzleRepositoryImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
