package com.dravelin.libAiNetwork;

public final class BuildConfig {
  /*
   * Base URLs of the AI backends. Each is the system property photoleap.url.<name> when set (the
   * stand-ins in stubs/ set them to servers on this machine), else the production address.
   */
  public static final String BASE_API_URL = System.getProperty("photoleap.url.predict", "https://content.example/");
  public static final String BASE_AH_URL = BASE_API_URL;
  public static final String CDN_BASE_URL = System.getProperty("photoleap.url.cdn", "https://cdn.example/");
  public static final String STORAGE_SERVICE_BASE_URL = BASE_API_URL;
  public static final String REMOTE_CONFIG_URL = BASE_API_URL;
  public static final String ANALYTICS_URL = System.getProperty("photoleap.url.analytics", BASE_API_URL);
  public static final String WEB_SOCKET_URL = BASE_API_URL;
  public static final String PREDICT_STATUS_BASE_URL = BASE_API_URL;
  public static final String AVATARS_API_URL = System.getProperty("photoleap.url.avatars", "https://avatars-api.example/");
  public static final String T2I_API_URL = System.getProperty("photoleap.url.t2i", "https://t2i.example/");
}
