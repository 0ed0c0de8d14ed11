/*
 * Dagger-generated factory that builds a new OverlayInfoProvider on each get() call, taking the
 * RemoteAssetsManager from the injected provider at that moment.
 */
package com.dravelin.pixaloop.render;

import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayInfoProvider_Factory implements Factory<OverlayInfoProvider> {
  public final Provider<RemoteAssetsManager> remoteAssetsProvider;

  public OverlayInfoProvider_Factory(Provider<RemoteAssetsManager> remoteAssetsProvider) {
    this.remoteAssetsProvider = remoteAssetsProvider;
  }

  @Override
  public OverlayInfoProvider get() {
    // The dependency is fetched on every call, and no instance is cached here.
    return new OverlayInfoProvider(remoteAssetsProvider.get());
  }
}
