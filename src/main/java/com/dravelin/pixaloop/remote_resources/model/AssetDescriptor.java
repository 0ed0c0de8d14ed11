package com.dravelin.pixaloop.remote_resources.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One downloadable asset (an overlay, sky or element): its thumbnail and its videos, each with
 * an alpha mask video.
 */
public class AssetDescriptor {
  public String id;
  public String thumbnailUrl;
  public List<Video> videos = new ArrayList<>();

  public static class Video {
    public String url;
    public String alphaUrl;
  }
}
