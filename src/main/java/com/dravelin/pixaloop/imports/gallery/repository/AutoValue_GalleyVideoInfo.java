/*
 * Immutable value holder for a video gallery item; it compares uri, duration, audio flag and asset
 * type through the parent type's getters.
 */
package com.dravelin.pixaloop.imports.gallery.repository;

import android.net.Uri;

import com.dravelin.pixaloop.imports.view.AssetType;

final class AutoValue_GalleyVideoInfo extends GalleyVideoInfo {

  public final Uri uri;

  public final long duration;

  public final boolean hasAudio;

  public final AssetType assetType;

  public AutoValue_GalleyVideoInfo(
      Uri uri,
      long duration,
      boolean hasAudio) {
    // The asset type is fixed to GALLERY_VIDEO, and uri must be non-null since equals and hashCode
    // call methods on it.
    assetType = AssetType.GALLERY_VIDEO;
    this.uri = uri;
    this.duration = duration;
    this.hasAudio = hasAudio;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public AssetType getAssetType() {
    return assetType;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Override
  public boolean hasAudio() {
    return hasAudio;
  }

  @Override
  public String toString() {
    // Labels use getter names such as getUri= and getDuration=, so log lines differ in form from
    // the audio and image items.
    return "GalleyVideoInfo{"
        + "getUri=" + uri + ", "
        + "getDuration=" + duration + ", "
        + "hasAudio=" + hasAudio + ", "
        + "getAssetType=" + assetType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GalleyVideoInfo) {
      GalleyVideoInfo that = (GalleyVideoInfo) o;
      return (this.uri.equals(that.getUri()))
           && (this.duration == that.getDuration())
           && (this.hasAudio == that.hasAudio())
           && (this.assetType.equals(that.getAssetType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uri.hashCode();
    h$ *= 1000003;
    // Folds the long duration into an int the same way Long.hashCode does.
    h$ ^= (int) ((duration >>> 32) ^ duration);
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= hasAudio ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= assetType.hashCode();
    return h$;
  }

}
