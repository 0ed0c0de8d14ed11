package com.dravelin.analytics.core.delta;

/**
 * Build settings of the Delta analytics module.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  /**
   * The production gateway's batch endpoint. Its base is the system property
   * photoleap.url.analytics when set (the stand-in in stubs/ sets it to a server on this machine),
   * else the production address.
   */
  public static final String DELTA_PRODUCTION_URL =
      System.getProperty("photoleap.url.analytics", "https://analytics-gateway.example/") + "record_batch";
}
