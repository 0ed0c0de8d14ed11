/*
 * Stores a start and a duration in microseconds and supplies equality and hashing for TimeRange.
 * Its Builder checks that both fields were set before it builds. TimeRange.ofDuration fills the
 * builder's public fields, reads durationUs() for its non-negative check, and then calls build().
 */
package com.dravelin.common.render.render_types;

abstract class $AutoValue_TimeRange extends TimeRange {

  public final long startUs;
  public final long durationUs;

  public $AutoValue_TimeRange(
      long startUs,
      long durationUs) {
    this.startUs = startUs;
    this.durationUs = durationUs;
  }

  /**
   * Start position of the range, in microseconds.
   */
  @Override
  public final long getStartUs() {
    return startUs;
  }

  /**
   * Duration of the range, in microseconds.
   */
  @Override
  public final long getDurationUs() {
    return durationUs;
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
    int h$ = 1;
    h$ *= 1000003;
    // Folds the high 32 bits into the low 32 before the int cast, so the upper bits of a large
    // microsecond value still affect the hash, as Long.hashCode does.
    h$ ^= (int) ((startUs >>> 32) ^ startUs);
    h$ *= 1000003;
    h$ ^= (int) ((durationUs >>> 32) ^ durationUs);
    return h$;
  }

  public static class Builder extends TimeRange.Builder  {
    /**
     * Boxed so that null marks a property that has not been set; a primitive 0 would be a valid
     * time.
     */
    public Long startUs;
    public Long durationUs;

    public final TimeRange build() {
      // Collects every missing name before it throws, so a builder with neither field set reports
      // "Missing required properties: startUs durationUs".
      String missing = "";
      if (this.startUs == null) {
        missing += " startUs";
      }
      if (this.durationUs == null) {
        missing += " durationUs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TimeRange(
          this.startUs,
          this.durationUs);
    }

    /**
     * Lets a caller read the duration before build(); it throws a named IllegalStateException
     * instead of failing with a NullPointerException when unboxing null.
     */
    public final long durationUs() {
      if (this.durationUs == null) {
        throw new IllegalStateException("Property \"durationUs\" has not been set");
      }
      return this.durationUs;
    }
  }

}
