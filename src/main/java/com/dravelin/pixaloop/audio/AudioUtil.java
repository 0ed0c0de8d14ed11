/*
 * Converts between microseconds and byte counts of 16-bit PCM audio, at two bytes per sample per
 * channel.
 */
package com.dravelin.pixaloop.audio;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class AudioUtil {

  public static final int ZERO = 0;
  public static final double BYTES_PER_MICRO;

  static {
    // bytes_rate = sample_rate * channels_count * (16 / 8)
    BYTES_PER_MICRO = 44100 * 2 * 2.D / TimeUnit.SECONDS.toMicros(1);
  }

  /** Converts micros to bytes.*/
  public static int microsToBytes(long micros, int sampleRate, int channelCount) {
    // bytes = channels_count * samples_per_channel * (16 / 8)
    double microsPerSec = micros / (double) TimeUnit.SECONDS.toMicros(1);
    // Samples per channel are rounded up: 1 µs at 44100 Hz stereo gives 0.0441 samples, rounded up
    // to 1, so 2 * 1 * 2 = 4 bytes; one second gives 176400 bytes.
    return channelCount * (int) Math.ceil(sampleRate * microsPerSec) * (16 / 8);
  }

  /** Converts bytes to micros. */
  public static long bytesToMicros(int byteCount, int sampleRate, int channelCount) {
    // bytes_rate = sample_rate * channels_count * (16 / 8)
    double bytesPerMicro = sampleRate * channelCount * (16 / 8) / (double) TimeUnit.SECONDS.toMicros(1);

    // A zero sample rate or channel count gives a zero rate, which is rejected instead of being
    // divided by.
    if (bytesPerMicro == 0) {
      Timber.tag("AudioUtil").w("bytesCountInUs calculated to be 0 and thus can't be divided by.");
      throw new IllegalArgumentException();
    }

    return (long) (byteCount / bytesPerMicro);
  }
}
