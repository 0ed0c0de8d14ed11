/*
 * A Dagger-generated factory whose get() throws null, which raises a NullPointerException, instead
 * of returning an object.
 */
package com.dravelin.photoleap.analytics.youniverse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseAnalytics_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
