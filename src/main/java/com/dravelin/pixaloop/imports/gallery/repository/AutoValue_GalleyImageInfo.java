/*
 * Immutable value holder for an image gallery item, equal to any item of its parent type that has
 * the same uri and asset type.
 */
package com.dravelin.pixaloop.imports.gallery.repository;

import android.net.Uri;

import com.dravelin.pixaloop.imports.view.AssetType;

final class AutoValue_GalleyImageInfo extends GalleyImageInfo {

  public final Uri uri;

  public final AssetType assetType;

  public AutoValue_GalleyImageInfo(Uri uri) {
    // The asset type is always GALLERY_IMAGE, and uri must be non-null because equals and hashCode
    // call methods on it.
    assetType = AssetType.GALLERY_IMAGE;
    this.uri = uri;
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
  public String toString() {
    return "GalleyImageInfo{"
        + "uri=" + uri + ", "
        + "assetType=" + assetType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GalleyImageInfo) {
      GalleyImageInfo that = (GalleyImageInfo) o;
      return (this.uri.equals(that.getUri()))
           && (this.assetType.equals(that.getAssetType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-XOR scheme as the other value classes, taking uri
    // first and then asset type.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uri.hashCode();
    h$ *= 1000003;
    h$ ^= assetType.hashCode();
    return h$;
  }

}
