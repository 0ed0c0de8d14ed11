/*
 * Dagger factory: each get call builds a new NetworkStatusProviderImpl from the context the
 * provider yields at that moment, so this factory caches nothing.
 */
package com.dravelin.pixaloop.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatusProviderImpl_Factory implements Factory<NetworkStatusProviderImpl> {
  private final Provider<Context> contextProvider;

  public NetworkStatusProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusProviderImpl get() {
    return new NetworkStatusProviderImpl(contextProvider.get());
  }
}
