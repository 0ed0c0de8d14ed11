/*
 * Dagger factory that builds a fresh RemoteDownloader on every get() call, taking the network from
 * its provider at that moment rather than when the factory is constructed.
 */
package com.dravelin.pixaloop.remote_resources;

import com.dravelin.networking.LtNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDownloader_Factory implements Factory<RemoteDownloader> {
  private final Provider<LtNetwork> networkProvider;

  public RemoteDownloader_Factory(Provider<LtNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public RemoteDownloader get() {
    return new RemoteDownloader(networkProvider.get());
  }
}
