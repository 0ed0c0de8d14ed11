package com.dravelin.pixaloop.remote_resources;

import android.content.Context;

import java.io.File;

/**
 * Where remote resources come from: the API and CDN base URLs, the environment and region they
 * are served for, and the local folder they are kept in. The settings screen edits these values.
 */
public class RemoteResourcesManagerConfiguration {
  public String apiBaseUrl = "https://api.pixaloop.example";
  public String cdnBaseUrl = "https://cdn.pixaloop.example";
  public String appSecret = "";
  public String environment = "production";
  public String region = "default";
  public String resourcesEnvironment = "production";
  public String packsEnvironment = "production";
  public String customProjectsResolution = "";
  public String selectedValue = "";
  public String fileDirectory;

  public RemoteResourcesManagerConfiguration(Context context) {
    this.fileDirectory = new File(context.getFilesDir(), "remote_resources").getPath();
  }
}
