/*
 * Dagger factory for the AI network module's queueing-assertiveness binding. Its get() builds a
 * new DefaultQueueingAssertivenessProvider on each call, and this class does no caching.
 */
package com.dravelin.libAiNetwork.di;

import com.dravelin.libAiNetwork.ratelimit.DefaultQueueingAssertivenessProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiNetworkModule_ProvidesQueueingAssertivenessProviderFactory implements Factory {
  @Override
  public final Object get() {
    return new DefaultQueueingAssertivenessProvider();
  }

  public static final class InstanceHolder {
  }
}
