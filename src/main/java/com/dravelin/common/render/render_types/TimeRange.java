package com.dravelin.common.render.render_types;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Pair;

@AutoValue
public abstract class TimeRange implements Comparable {

  /**
   * Start position of the range, in microseconds.
   */
  public abstract long getStartUs();

  /**
   * Duration of the range, in microseconds.
   */
  public abstract long getDurationUs();

  /**
   * Exclusive end position of the range, in microseconds.
   */
  public final long getEndUs() {
    // The end is exclusive: start 100 with duration 50 ends at 150, and contains(150) is false.
    return getStartUs() + getDurationUs();
  }

  /**
   * An endUs equal to startUs is allowed and gives an empty range.
   */
  public static TimeRange between(long startUs, long endUs) {
    Preconditions.checkArgument(endUs >= startUs, "Range end point is smaller than start point: [%s, %s]",
        startUs, endUs);
    return ofDuration(startUs, endUs - startUs);
  }

  /**
   * The condition below requires durationUs >= 0; zero gives an empty range.
   */
  public static TimeRange ofDuration(long startUs, long durationUs) {
    $AutoValue_TimeRange.Builder builder = new $AutoValue_TimeRange.Builder();
    builder.startUs = startUs;
    builder.durationUs = durationUs;
    Preconditions.checkArgument(builder.durationUs() >= 0L, "durationUs() should be >= 0, %s provided",
        builder.durationUs());
    return builder.build();
  }

  public final boolean contains(long timeUs) {
    // Half-open [start, end), so a zero-length range contains no time at all.
    return getStartUs() <= timeUs && getEndUs() > timeUs;
  }

  /**
   * Finds the relative fraction of the point in time of the time range. If the time is outside the
   * range, then values outside the [0,1] range are returned.
   * @return The relative fraction in the time range, where `getStartUs` is mapped to 0.0, and
   * `getEndUs` is mapped to 1.0
   */
  public final float fractionAt(long timeUs) {
    // Divides with BigDecimal to 9 decimals, rounding half up, then narrows to float. Start 1000,
    // duration 4000 and time 3000 give 0.5; time 5000 gives 1.0. A zero duration makes the
    // division throw ArithmeticException.
    return BigDecimal.valueOf(timeUs - getStartUs())
        .divide(BigDecimal.valueOf(getDurationUs()), 9, RoundingMode.HALF_UP).floatValue();
  }

  public final Pair<TimeRange, TimeRange> split(long pivotUs) {
    // Both halves go through between(), so pivotUs must lie in [start, end]; a pivot at either end
    // gives one empty half.
    TimeRange left = TimeRange.between(getStartUs(), pivotUs);
    TimeRange right = TimeRange.between(pivotUs, getEndUs());
    return new Pair<>(left, right);
  }

  /**
   * Compares the time range with the given time range.<br>
   * Compared based on time start, and compare their duration only if their time starts are equal
   */
  @Override
  public final int compareTo(Object o) {
    TimeRange that = (TimeRange) o;
    int compareByStart = Long.compare(getStartUs(), that.getStartUs());
    int compareByDuration = Long.compare(getDurationUs(), that.getDurationUs());
    // Orders by start, then by duration. These are the two fields equals compares, so compareTo
    // returns 0 exactly when the ranges are equal.
    return compareByStart == 0 ? compareByDuration : compareByStart;
  }

  /**
   * Builder for {@link TimeRange} instances.
   */
  @AutoValue.Builder
  public abstract static class Builder {

  }

  @Override
  public final String toString() {
    return String.format("(%s-%s)", TimeRangeExtKt.formatTimestamp(getStartUs()),
        TimeRangeExtKt.formatTimestamp(getEndUs()));
  }
}
