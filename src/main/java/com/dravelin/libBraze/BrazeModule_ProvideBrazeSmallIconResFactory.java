/*
 * Dagger Factory with no fields; every call to get() throws NullPointerException because it throws
 * a null reference.
 */
package com.dravelin.libBraze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeModule_ProvideBrazeSmallIconResFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
