package com.dravelin.libBraze;

public final class BuildConfig {
  /**
   * The Braze SDK endpoint: the system property photoleap.url.braze when set (the stand-ins in
   * stubs/ set it to a server on this machine, with its http scheme, which the SDK keeps), else the
   * production endpoint.
   */
  public static final String BRAZE_ENDPOINT = System.getProperty("photoleap.url.braze", "sdk.iad-05.braze.com");
}
