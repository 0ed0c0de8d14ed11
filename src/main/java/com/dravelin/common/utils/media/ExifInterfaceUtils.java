package com.dravelin.common.utils.media;

import androidx.exifinterface.media.ExifInterface;

import com.dravelin.common.utils.media.models.ImageOrientation;

import java.util.HashMap;

/** Reads what the app keeps of an image's EXIF: its orientation, and the tags it carries over. */
public final class ExifInterfaceUtils {
  /** The tags copied from a source image (camera, lens, exposure and time). */
  private static final String[] KEPT_TAGS = {
      ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_DATETIME,
      ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_EXPOSURE_TIME,
      ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY,
      ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_LENS_MODEL,
  };

  private ExifInterfaceUtils() {}

  /** The orientation that the TAG_ORIENTATION value names; a missing or unknown value is NORMAL. */
  public static ImageOrientation readOrientation(ExifInterface exif) {
    switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
        return ImageOrientation.FLIP_HORIZONTAL;
      case ExifInterface.ORIENTATION_ROTATE_180:
        return ImageOrientation.ROTATE_180;
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
        return ImageOrientation.FLIP_VERTICAL;
      case ExifInterface.ORIENTATION_TRANSPOSE:
        return ImageOrientation.TRANSPOSE;
      case ExifInterface.ORIENTATION_ROTATE_90:
        return ImageOrientation.ROTATE_90;
      case ExifInterface.ORIENTATION_TRANSVERSE:
        return ImageOrientation.TRANSVERSE;
      case ExifInterface.ORIENTATION_ROTATE_270:
        return ImageOrientation.ROTATE_270;
      default:
        return ImageOrientation.NORMAL;
    }
  }

  /** The kept tags that the image has, by tag name. */
  public static HashMap<String, String> readExifData(ExifInterface exif) {
    HashMap<String, String> data = new HashMap<>();
    for (String tag : KEPT_TAGS) {
      String value = exif.getAttribute(tag);
      if (value != null) {
        data.put(tag, value);
      }
    }
    return data;
  }

  public static ImageOrientation getExifOrientation(ExifInterface exif) {
    return readOrientation(exif);
  }

  public static HashMap<String, String> getExifData(ExifInterface exif) {
    return readExifData(exif);
  }
}
