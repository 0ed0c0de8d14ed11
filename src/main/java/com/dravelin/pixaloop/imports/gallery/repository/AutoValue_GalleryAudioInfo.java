/*
 * Immutable value holder for one audio gallery item, with equality and hashing over every field,
 * including the fixed asset type. Equality reads the other object through the parent type's
 * getters, so it can match any instance of that type that holds the same values.
 */
package com.dravelin.pixaloop.imports.gallery.repository;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.imports.view.AssetType;

final class AutoValue_GalleryAudioInfo extends GalleryAudioInfo {

  public final Uri uri;

  public final String title;

  public final String artist;

  public final String songAlbum;

  public final long duration;

  public final String mimeType;

  public final AssetType assetType;

  /**
   * uri must not be null, because equals and hashCode call methods on it; the text fields may be
   * null and are compared null-safely.
   */
  public AutoValue_GalleryAudioInfo(
      Uri uri,
      @Nullable String title,
      @Nullable String artist,
      @Nullable String songAlbum,
      long duration,
      @Nullable String mimeType) {
    // Every instance is tagged GALLERY_AUDIO, whatever the arguments.
    assetType = AssetType.GALLERY_AUDIO;
    this.uri = uri;
    this.title = title;
    this.artist = artist;
    this.songAlbum = songAlbum;
    this.duration = duration;
    this.mimeType = mimeType;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public AssetType getAssetType() {
    return assetType;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getArtist() {
    return artist;
  }

  @Nullable
  @Override
  public String getSongAlbum() {
    return songAlbum;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Nullable
  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public String toString() {
    return "GalleryAudioInfo{"
        + "uri=" + uri + ", "
        + "title=" + title + ", "
        + "artist=" + artist + ", "
        + "songAlbum=" + songAlbum + ", "
        + "duration=" + duration + ", "
        + "mimeType=" + mimeType + ", "
        + "assetType=" + assetType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GalleryAudioInfo) {
      GalleryAudioInfo that = (GalleryAudioInfo) o;
      return (this.uri.equals(that.getUri()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.artist == null) ? (that.getArtist() == null) : this.artist.equals(that.getArtist()))
           && ((this.songAlbum == null) ? (that.getSongAlbum() == null) : this.songAlbum.equals(that.getSongAlbum()))
           && (this.duration == that.getDuration())
           && ((this.mimeType == null) ? (that.getMimeType() == null) : this.mimeType.equals(that.getMimeType()))
           && (this.assetType.equals(that.getAssetType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, using 0 for a null field,
    // so field order affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uri.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (artist == null) ? 0 : artist.hashCode();
    h$ *= 1000003;
    h$ ^= (songAlbum == null) ? 0 : songAlbum.hashCode();
    h$ *= 1000003;
    // Folds the long into an int the same way Long.hashCode does; for example, a duration of 5000
    // has zero high bits and contributes 5000.
    h$ ^= (int) ((duration >>> 32) ^ duration);
    h$ *= 1000003;
    h$ ^= (mimeType == null) ? 0 : mimeType.hashCode();
    h$ *= 1000003;
    h$ ^= assetType.hashCode();
    return h$;
  }

}
