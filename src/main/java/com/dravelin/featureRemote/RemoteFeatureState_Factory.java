/*
 * Dagger factory for RemoteFeatureState, marked ViewModelScoped, so each ViewModel component calls
 * get() once and shares that state object with everything injected there.
 */
package com.dravelin.featureRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RemoteFeatureState_Factory implements Factory {
  @Override
  public final Object get() {
    return new RemoteFeatureState();
  }

  public static final class InstanceHolder {
  }
}
