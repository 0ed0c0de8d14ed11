/*
 * Dagger factory for the module's repository binding, with empty scope and qualifier metadata, so
 * the binding is unscoped and unqualified.
 */
package com.dravelin.featurePrint.zazzle.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZazzleNetworkModule_ProvideZazzleRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
