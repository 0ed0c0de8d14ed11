/*
 * Registers a Dagger Factory for DefaultAssetHandler, but get() raises a NullPointerException,
 * since throwing null in Java does that.
 */
package com.dravelin.libUtil.assets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAssetHandler_Factory implements Factory<DefaultAssetHandler> {
  @Override
  public DefaultAssetHandler get() {
    throw null;
  }

}
