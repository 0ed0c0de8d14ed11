package com.dravelin.featurePrint;

public final class BuildConfig {
  /**
   * Zazzle's base URL: the system property photoleap.url.zazzle when set (the stand-ins in stubs/
   * set it to a server on this machine), else the production address.
   */
  public static final String ZAZZLE_URL = System.getProperty("photoleap.url.zazzle", "https://zazzle.example/");
}
