package com.dravelin.common.utils.android;

import javax.annotation.Nonnull;

/** A clock with delayed runnables, so that timed UI logic can run on a handler or under a test's clock. */
public interface TimedHandler {
  long currentTimeMillis();

  void postDelayed(@Nonnull Runnable runnable, long milliseconds);

  void removeCallbacks(@Nonnull Runnable runnable);
}
