/*
 * Builds CDN URLs for remote resources by appending fixed path segments to the configured CDN
 * base. The segments are set when the manager is constructed, and the language comes from the
 * Locale given at that time.
 */
package com.dravelin.pixaloop.remote_resources;

import android.net.Uri;

import java.util.Locale;

/**
 * Builds the URLs of remote resources from the configured CDN.
 */
public class UrlManager {
  public static final class Paths {
    public final String rootSegment;
    public final String subSegment;

    public Paths(String rootSegment, String subSegment) {
      this.rootSegment = rootSegment;
      this.subSegment = subSegment;
    }
  }

  public final RemoteResourcesManagerConfiguration configuration;
  public final Locale locale;
  public final Paths paths;

  public UrlManager(RemoteResourcesManagerConfiguration configuration, Locale locale) {
    this.configuration = configuration;
    this.locale = locale;
    // The second segment is read once, here, so a later change to resourcesEnvironment does not
    // reach this instance.
    this.paths = new Paths("pixaloop", configuration.resourcesEnvironment);
  }

  public Uri.Builder baseUriBuilder() {
    return Uri.parse(configuration.cdnBaseUrl).buildUpon();
  }

  /**
   * The URL of a configuration file in the device language, e.g. configuration/assets-en.json.
   */
  public String configurationUrl(String name) {
    // With the default configuration and an English locale, name "assets" gives the path
    // pixaloop/production/configuration/assets-en.json under the CDN base.
    return baseUriBuilder().appendPath(paths.rootSegment).appendPath(paths.subSegment)
        .appendPath("configuration").appendPath(name + "-" + locale.getLanguage() + ".json")
        .build().toString();
  }
}
