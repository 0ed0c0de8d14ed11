package com.dravelin.common.utils.android;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.AnyRes;

/**
 * Uris of the app's own resources, android.resource://package/id, which image loaders and
 * content resolvers open like any other. The three names are the ones the screens call.
 */
public final class UriUtils {
  private UriUtils() {}

  public static Uri getResourceUri(Context context, @AnyRes int resId) {
    return new Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.getPackageName())
        .appendPath(String.valueOf(resId))
        .build();
  }

  public static Uri resourceToUri(Context context, @AnyRes int resId) {
    return getResourceUri(context, resId);
  }

  public static Uri fromResource(Context context, @AnyRes int resId) {
    return getResourceUri(context, resId);
  }
}
