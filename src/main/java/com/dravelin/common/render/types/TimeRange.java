package com.dravelin.common.render.types;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.dravelin.common.render.render_types.TimeRangeExtKt;

/**
 * A helper value class that represents a time range.
 */
@Deprecated
@AutoValue
public abstract class TimeRange implements Comparable {

  /** Start timestamp in micro seconds. */
  public abstract long getStartUs();

  /** Duration in micro seconds of the time range. Should be >= 0. */
  public abstract long getDurationUs();

  /** End timestamp in micro seconds of the time range. */
  public final long getEndUs() {
    // For example, start 1_000_000 and duration 500_000 give an end of 1_500_000. The long sum
    // wraps past Long.MAX_VALUE.
    return getStartUs() + getDurationUs();
  }

  @Override
  public final int compareTo(Object o) {
    TimeRange other = (TimeRange) o;
    int startCompare = Long.compare(getStartUs(), other.getStartUs());
    int durationCompare = Long.compare(getDurationUs(), other.getDurationUs());
    // Orders by start, then by duration: (0,5) < (0,10) < (1,0). A non-TimeRange argument throws
    // ClassCastException.
    return (startCompare == 0) ? durationCompare : startCompare;
  }

  @Override
  public final String toString() {
    return String.format(
        "(%s-%s)", TimeRangeExtKt.formatTimestamp(getStartUs()), TimeRangeExtKt.formatTimestamp(getEndUs()));
  }

  public static TimeRange create(long startUs, long durationUs) {
    $AutoValue_TimeRange.Builder builder = new $AutoValue_TimeRange.Builder();
    builder.startUs = startUs;
    builder.durationUs = durationUs;
    // The condition passed is durationUs >= 0, so a zero-length range is allowed.
    Preconditions.checkArgument(
        builder.getDurationUs() >= 0,
        "durationUs() should be >= 0, %s provided",
        builder.getDurationUs());
    return builder.build();
  }

  @AutoValue.Builder
  public abstract static class Builder {}
}
