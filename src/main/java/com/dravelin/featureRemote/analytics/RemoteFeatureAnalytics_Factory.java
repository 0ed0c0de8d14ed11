/*
 * Dagger factory for the analytics class, with empty scope and qualifier metadata, so the binding
 * is unscoped.
 */
package com.dravelin.featureRemote.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteFeatureAnalytics_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
