/*
 * Dagger Factory with no fields; get() throws NullPointerException on every call and so never
 * supplies an instance.
 */
package com.dravelin.libFeatureFlag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultFeatureFlags_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
