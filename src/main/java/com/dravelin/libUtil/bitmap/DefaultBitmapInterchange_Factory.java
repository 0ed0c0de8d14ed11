/*
 * Registers a Dagger Factory for DefaultBitmapInterchange, but calling get() raises a
 * NullPointerException, since throwing null does that.
 */
package com.dravelin.libUtil.bitmap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultBitmapInterchange_Factory implements Factory<DefaultBitmapInterchange> {
  @Override
  public DefaultBitmapInterchange get() {
    throw null;
  }

}
