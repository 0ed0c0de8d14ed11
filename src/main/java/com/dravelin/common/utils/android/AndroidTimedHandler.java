/*
 * Implements TimedHandler on top of an Android Handler. The time comes from
 * System.currentTimeMillis, and delayed runnables are posted to and removed from the wrapped
 * handler, so they run on its thread.
 */
package com.dravelin.common.utils.android;

import android.os.Handler;

import javax.annotation.Nonnull;

public class AndroidTimedHandler implements TimedHandler {
  @Nonnull
  public final Handler handler;

  public AndroidTimedHandler(@Nonnull Handler handler) {
    this.handler = handler;
  }

  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public final void postDelayed(@Nonnull Runnable runnable, long milliseconds) {
    handler.postDelayed(runnable, milliseconds);
  }

  @Override
  public final void removeCallbacks(@Nonnull Runnable runnable) {
    handler.removeCallbacks(runnable);
  }
}
