/*
 * Dagger factory for the base-URL binding: each get() call builds a new
 * DefaultZazzleBaseUrlProvider, and nothing is cached, because the scope metadata is empty.
 */
package com.dravelin.featurePrint.zazzle.di;

import com.dravelin.featurePrint.zazzle.network.DefaultZazzleBaseUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZazzleNetworkModule_ProvideUrlProviderFactory implements Factory {
  @Override
  public final Object get() {
    // A fresh instance per call costs little: the provider holds no fields and returns one
    // constant string.
    return new DefaultZazzleBaseUrlProvider();
  }

  public static final class InstanceHolder {
  }
}
