/*
 * Declares a Dagger factory, carrying Dagger's scope, qualifier and generated-code annotations,
 * whose get() serves the remote feature network use case.
 */
package com.dravelin.featureRemote.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteFeatureNetworkUseCase_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
