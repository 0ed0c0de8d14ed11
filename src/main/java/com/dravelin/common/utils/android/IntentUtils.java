package com.dravelin.common.utils.android;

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
}
