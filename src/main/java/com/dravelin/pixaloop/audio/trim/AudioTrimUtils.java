/*
 * One static helper that regroups waveform bars.
 */
package com.dravelin.pixaloop.audio.trim;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class AudioTrimUtils {

  /**
   * Merges each run of barCount bars into one bar, which takes the run's largest value and its
   * first bar's time; a trailing partial run is dropped. E.g. values 3,7,2,5,9 with barCount 2
   * give 7 and 5. A barCount of 0 returns an empty list.
   */
  public static ImmutableList<AudioBar> resampleBars(@NonNull ImmutableList<AudioBar> bars, int barCount) {
    Objects.requireNonNull(bars);
    int bin;
    int startBar;

    if (barCount == 1) {
      return bars;
    }

    bin = barCount - 1;
    startBar = bin;
    ImmutableList.Builder<AudioBar> resampleBuilder = ImmutableList.builder();
    short binVal = 0;
    long binTime = 0;

    for (AudioBar audioBar : bars) {
      if (bin == startBar) {
        binVal = audioBar.getValue();
        binTime = audioBar.getTime();
      } else {
        binVal = (short) Math.max(audioBar.getValue(), binVal);
      }

      if (bin == 0) {
        resampleBuilder.add(new AutoValue_AudioBar(binVal, binTime));
        bin = startBar;
      } else {
        --bin;
      }
    }

    return resampleBuilder.build();
  }
}
