/*
 * Stores a start time and a duration, both longs in microseconds, for TimeRange and gives it
 * equality and hashing over those two values. Its Builder keeps them boxed until build checks that
 * both are present. TimeRange.create fills the builder, reads the duration back through
 * getDurationUs to check it, and then calls build.
 */
package com.dravelin.common.render.types;

import unnamed.Strings;


abstract class $AutoValue_TimeRange extends TimeRange {

  public final long startUs;

  public final long durationUs;

  public $AutoValue_TimeRange(
      long startUs,
      long durationUs) {
    this.startUs = startUs;
    this.durationUs = durationUs;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final long getStartUs() {
    return startUs;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeRange) {
      TimeRange that = (TimeRange) o;
      return this.startUs == that.getStartUs()
          && this.durationUs == that.getDurationUs();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit value into an int by xoring its high and low halves; a startUs of 1L << 32
    // contributes 1.
    h ^= (int) ((startUs >>> 32) ^ startUs);
    h *= 1000003;
    h ^= (int) ((durationUs >>> 32) ^ durationUs);
    return h;
  }

  public static class Builder extends TimeRange.Builder {
    public Long startUs;
    public Long durationUs;
    /**
     * Throws with a named property instead of unboxing null, which would otherwise end in a
     * NullPointerException when the duration is read before it is set.
     */
    public final long getDurationUs() {
      if (durationUs == null) {
        throw new IllegalStateException("Property \"durationUs\" has not been set");
      }
      return durationUs;
    }
    public final TimeRange build() {
      String missing = "";
      if (this.startUs == null) {
        missing = " startUs";
      }
      if (this.durationUs == null) {
        missing = Strings.concat(missing, " durationUs");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
      }
      return new AutoValue_TimeRange(
          this.startUs,
          this.durationUs);
    }
  }

}
