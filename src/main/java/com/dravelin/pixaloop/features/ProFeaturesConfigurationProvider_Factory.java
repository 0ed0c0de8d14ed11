/*
 * Supplies ProFeaturesConfigurationProvider instances to Dagger. create hands out one shared
 * factory, and get constructs a new provider on each call.
 */
package com.dravelin.pixaloop.features;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ProFeaturesConfigurationProvider_Factory
    implements Factory<ProFeaturesConfigurationProvider> {
  /**
   * The factory holds no state, so a single instance serves every caller.
   */
  private static final ProFeaturesConfigurationProvider_Factory INSTANCE =
      new ProFeaturesConfigurationProvider_Factory();

  @Override
  public ProFeaturesConfigurationProvider get() {
    return new ProFeaturesConfigurationProvider();
  }

  public static ProFeaturesConfigurationProvider_Factory create() {
    return INSTANCE;
  }
}
