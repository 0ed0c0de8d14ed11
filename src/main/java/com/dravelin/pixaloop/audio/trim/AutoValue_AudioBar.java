/*
 * Value implementation of AudioBar: both fields are final, and equals accepts any AudioBar with
 * the same value and time.
 */
package com.dravelin.pixaloop.audio.trim;

final class AutoValue_AudioBar extends AudioBar {

  private final short value;

  private final long time;

  public AutoValue_AudioBar(
      short value,
      long time) {
    this.value = value;
    this.time = time;
  }

  @Override
  public short getValue() {
    return value;
  }

  @Override
  public long getTime() {
    return time;
  }

  @Override
  public String toString() {
    return "AudioBar{"
        + "value=" + value + ", "
        + "time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioBar) {
      AudioBar that = (AudioBar) o;
      return (this.value == that.getValue())
          && (this.time == that.getTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= value;
    h$ *= 1000003;
    // Folds the 64-bit time into an int by XORing its high and low halves, as Long.hashCode does;
    // the multiplier 1000003 spreads the two fields apart.
    h$ ^= (int) ((time >>> 32) ^ time);
    return h$;
  }
}
