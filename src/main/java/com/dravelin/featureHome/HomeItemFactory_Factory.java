/*
 * Dagger factory that supplies HomeItemFactory by building a DefaultHomeItemFactory, with empty
 * scope and qualifier metadata.
 */
package com.dravelin.featureHome;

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
public final class HomeItemFactory_Factory implements Factory<HomeItemFactory> {
  @Override
  public HomeItemFactory get() {
    // A new instance is built on every call; nothing is cached, so two calls give two distinct
    // objects.
    return new DefaultHomeItemFactory();
  }

  public static final class InstanceHolder {
  }
}
