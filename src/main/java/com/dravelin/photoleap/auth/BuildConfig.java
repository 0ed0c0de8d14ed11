package com.dravelin.photoleap.auth;

import com.dravelin.auth.fortress.FortressConfiguration;

public final class BuildConfig {
  /**
   * Base URLs of the Fortress sign-in server and the data-deletion server. Each is the system
   * property photoleap.url.fortress / photoleap.url.dsr when set (the stand-ins in stubs/ set
   * them to servers on this machine), else the production address.
   */
  public static final String FORTRESS_API_URL =
      System.getProperty("photoleap.url.fortress", FortressConfiguration.productionApi.getUrl());
  public static final String DSR_API_URL =
      System.getProperty("photoleap.url.dsr", FortressConfiguration.dsrApi.getUrl());
}
