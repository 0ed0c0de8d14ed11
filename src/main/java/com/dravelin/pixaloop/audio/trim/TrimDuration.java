/*
 * Five fixed trim lengths in whole seconds; getDurationMillis converts them to milliseconds, so
 * SIX_SECONDS gives 6000 and SIXTY_SECONDS gives 60000.
 */
package com.dravelin.pixaloop.audio.trim;

import java.util.concurrent.TimeUnit;

public enum TrimDuration {
  SIX_SECONDS(6),
  TWELVE_SECONDS(12),
  TWENTY_FOUR_SECONDS(24),
  FORTY_EIGHT_SECONDS(48),
  SIXTY_SECONDS(60);

  public final long seconds;

  TrimDuration(long seconds) {
    this.seconds = seconds;
  }

  public long getDurationMillis() {
    return TimeUnit.SECONDS.toMillis(seconds);
  }
}
