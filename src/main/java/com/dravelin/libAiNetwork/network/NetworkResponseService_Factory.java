/*
 * Dagger factory for this binding whose get() throws null, so each call ends in a
 * NullPointerException and returns nothing.
 */
package com.dravelin.libAiNetwork.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkResponseService_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
