/*
 * Dagger Factory carrying no dependencies; calling get() throws NullPointerException, because
 * throw null does so in Java.
 */
package com.dravelin.libDoubleExposure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DoubleExposureProcessor_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
