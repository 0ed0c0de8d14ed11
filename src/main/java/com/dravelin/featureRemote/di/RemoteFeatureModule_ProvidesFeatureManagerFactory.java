/*
 * Dagger factory for the feature manager, marked ViewModelScoped, so each ViewModel component
 * calls get() once and shares that manager within it.
 */
package com.dravelin.featureRemote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RemoteFeatureModule_ProvidesFeatureManagerFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
