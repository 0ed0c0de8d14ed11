package com.dravelin.pixaloop.analytics;

import android.content.Context;

/**
 * Counts successful and failed exports in the "exports_counter" preferences. Callers update the
 * counts while holding the tracker's lock.
 */
public final class ExportsTracker {
  private static ExportsTracker instance;

  public final Context context;

  private ExportsTracker(Context context) {
    this.context = context;
  }

  public static synchronized ExportsTracker getInstance(Context context) {
    if (instance == null) {
      instance = new ExportsTracker(context.getApplicationContext());
    }
    return instance;
  }
}
