/*
 * Dagger factory whose get() constructs a new provider on every call, keeping no cached instance;
 * the nested InstanceHolder declares no members.
 */
package com.dravelin.libAiNetwork.ratelimit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultQueueingAssertivenessProvider_Factory implements Factory {
  @Override
  public final Object get() {
    return new DefaultQueueingAssertivenessProvider();
  }

  public static final class InstanceHolder {
  }
}
