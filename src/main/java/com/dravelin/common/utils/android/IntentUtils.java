package com.dravelin.common.utils.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents the screens start: this app's page in the system settings, where a denied permission
 * can still be granted.
 */
public final class IntentUtils {
  private IntentUtils() {}

  public static Intent createIntent(Context context) {
    return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", context.getPackageName(), null));
  }

  /** Opens url in a browser; false when no app can show it. */
  public static boolean openUrl(Context context, String url) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }
}
