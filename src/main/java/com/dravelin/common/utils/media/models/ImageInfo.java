/*
 * Describes an image's pixel dimensions, MIME type, EXIF orientation and raw EXIF key-value pairs.
 * An instance is built directly or from a live Bitmap, and withDimensions makes resized copies.
 */
package com.dravelin.common.utils.media.models;

import android.graphics.Bitmap;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.HashMap;

import javax.annotation.Nullable;

public class ImageInfo {
  public final int width;
  public final int height;
  public final String mime;
  public final ImageOrientation exifOrientation;
  public final HashMap<String, String> exifData;

  public ImageInfo(int width, int height, @Nullable String mime, ImageOrientation exifOrientation,
                   HashMap<String, String> exifData) {
    this.width = width;
    this.height = height;
    // A null MIME type is stored as an empty string, so mime itself is never null.
    this.mime = mime != null ? mime : "";
    this.exifOrientation = exifOrientation;
    this.exifData = exifData;
  }

  public static ImageInfo fromBitmap(Bitmap bitmap) {
    // Guava throws IllegalArgumentException for a recycled bitmap. A bitmap carries no MIME type
    // or EXIF data, hence null, NORMAL and an empty map.
    Preconditions.checkArgument(!bitmap.isRecycled(), "Recycled bitmap");
    return new ImageInfo(bitmap.getWidth(), bitmap.getHeight(), null, ImageOrientation.NORMAL,
        new HashMap<>());
  }

  public final ImageInfo withDimensions(int width, int height) {
    // The new instance shares this one's exifData map rather than copying it, so later changes to
    // the map show in both.
    return new ImageInfo(width, height, mime, exifOrientation, exifData);
  }

  @Override
  public final String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("ImageInfo");
    helper.add("width", this.width);
    helper.add("height", this.height);
    helper.add("mime", this.mime);
    helper.add("exifOrientation", this.exifOrientation);
    helper.add("exifData", this.exifData);
    return helper.toString();
  }
}
