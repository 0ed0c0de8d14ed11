/*
 * Dagger factory for the URL builder, marked ViewModelScoped, so each ViewModel component keeps
 * one builder and reuses it for every injection there.
 */
package com.dravelin.featurePrint.zazzle.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ZazzleUrlBuilder_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
