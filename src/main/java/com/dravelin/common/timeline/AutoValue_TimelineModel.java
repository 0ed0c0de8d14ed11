/*
 * Concrete immutable TimelineModel with a required max range and an optional visible range. Its
 * Builder can start from an existing model through toBuilder, so a caller changes one field and
 * the other carries over. TimelineView replaces its whole model this way on every time change, and
 * the listener receives both the old instance and the new one.
 */
package com.dravelin.common.timeline;

import androidx.annotation.Nullable;

import com.dravelin.common.render.types.TimeRange;

import java.util.Objects;

final class AutoValue_TimelineModel extends TimelineModel {

  public final TimeRange maxTimeRange;

  public final TimeRange visibleTimeRange;

  public AutoValue_TimelineModel(
      TimeRange maxTimeRange,
      TimeRange visibleTimeRange) {
    this.maxTimeRange = maxTimeRange;
    this.visibleTimeRange = visibleTimeRange;
  }

  @Override
  public final TimeRange getMaxTimeRange() {
    return maxTimeRange;
  }

  @Nullable
  @Override
  public final TimeRange getVisibleTimeRange() {
    return visibleTimeRange;
  }

  @Override
  public final String toString() {
    return "TimelineModel{"
        + "maxTimeRange=" + maxTimeRange + ", "
        + "visibleTimeRange=" + visibleTimeRange
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimelineModel) {
      TimelineModel that = (TimelineModel) o;
      // maxTimeRange is dereferenced directly because build rejects a null one; visibleTimeRange
      // may be null, and two nulls compare equal.
      return this.maxTimeRange.equals(that.getMaxTimeRange())
          && (this.visibleTimeRange == null ? that.getVisibleTimeRange() == null : this.visibleTimeRange.equals(that.getVisibleTimeRange()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= maxTimeRange.hashCode();
    h$ *= 1000003;
    // A null visible range contributes 0, which keeps hashCode consistent with equals treating two
    // nulls as equal.
    h$ ^= (visibleTimeRange == null) ? 0 : visibleTimeRange.hashCode();
    return h$;
  }

  @Override
  public final TimelineModel.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends TimelineModel.Builder {
    public TimeRange maxTimeRange;
    public TimeRange visibleTimeRange;
    public Builder() {
    }
    /**
     * Copies both fields from source, so after toBuilder only the values set afterwards differ
     * from the original.
     */
    public Builder(TimelineModel source) {
      this.maxTimeRange = source.getMaxTimeRange();
      this.visibleTimeRange = source.getVisibleTimeRange();
    }
    @Override
    public final TimelineModel.Builder setMaxTimeRange(TimeRange maxTimeRange) {
      // Rejects null at set time with a NullPointerException, unlike the visible range setter,
      // which accepts null to mean unset.
      this.maxTimeRange = Objects.requireNonNull(maxTimeRange, "Null maxTimeRange");
      return this;
    }
    @Override
    public final TimelineModel.Builder setVisibleTimeRange(@Nullable TimeRange visibleTimeRange) {
      this.visibleTimeRange = visibleTimeRange;
      return this;
    }
    @Override
    public final TimelineModel build() {
      // Only maxTimeRange is required: a builder made with the no-arg constructor and never given
      // a max range throws IllegalStateException listing it here.
      String missing = "";
      if (this.maxTimeRange == null) {
        missing += " maxTimeRange";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TimelineModel(
          this.maxTimeRange,
          this.visibleTimeRange);
    }
  }

}
