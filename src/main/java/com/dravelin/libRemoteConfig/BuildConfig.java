package com.dravelin.libRemoteConfig;

/**
 * Base URLs of the servers the remote config files are fetched from. Each is the system property
 * photoleap.url.cdn / .images / .prompts / .feeds when set (the stand-in in stubs/ sets them to a
 * server on this machine), else the production address.
 */
public final class BuildConfig {
  public static final String CDN_URL = System.getProperty("photoleap.url.cdn", "https://cdn.example/");
  public static final String IMAGES_URL = System.getProperty("photoleap.url.images", "https://images.example/");
  public static final String PROMPTS_URL = System.getProperty("photoleap.url.prompts", "https://analytics.example/");
  public static final String FEEDS_URL = System.getProperty("photoleap.url.feeds", "https://feeds.example/");
}
