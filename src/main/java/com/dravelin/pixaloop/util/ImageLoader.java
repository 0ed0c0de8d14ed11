package com.dravelin.pixaloop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Size;

import androidx.annotation.Nullable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images to animate, scaled down to fit a maximal size.
 */
public final class ImageLoader {
  private ImageLoader() {}

  /**
   * Decodes the image at uri on the io scheduler. With a maximal size, the image is sampled down
   * by powers of two until both sides fit it (the longer image side against the longer size
   * side).
   */
  public static Single<Bitmap> loadBitmap(Uri uri, Context context, @Nullable Size maxSize) {
    return Single.fromCallable(() -> decode(uri, context, maxSize)).subscribeOn(Schedulers.io());
  }

  private static Bitmap decode(Uri uri, Context context, @Nullable Size maxSize) throws IOException {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
      BitmapFactory.decodeStream(stream, null, bounds);
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    if (maxSize != null && bounds.outWidth > 0 && bounds.outHeight > 0) {
      int longSide = Math.max(bounds.outWidth, bounds.outHeight);
      int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
      int maxLong = Math.max(maxSize.getWidth(), maxSize.getHeight());
      int maxShort = Math.min(maxSize.getWidth(), maxSize.getHeight());
      while (longSide / options.inSampleSize > maxLong || shortSide / options.inSampleSize > maxShort) {
        options.inSampleSize *= 2;
      }
    }
    Bitmap bitmap;
    try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
      bitmap = BitmapFactory.decodeStream(stream, null, options);
    }
    if (bitmap == null) {
      throw new IOException("Could not decode image " + uri);
    }
    return bitmap;
  }
}
