/*
 * Registers a Dagger Factory for DefaultBitmapRetriever, but calling get() raises a
 * NullPointerException, because throwing null in Java does so.
 */
package com.dravelin.libUtil.bitmap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultBitmapRetriever_Factory implements Factory<DefaultBitmapRetriever> {
  @Override
  public DefaultBitmapRetriever get() {
    throw null;
  }

}
