package com.dravelin.common.timeline;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.dravelin.common.render.types.TimeRange;

@AutoValue
public abstract class TimelineModel {
    /**
     * @return the full range of time available for the timeline.
     */

    public abstract TimeRange getMaxTimeRange();

    /**
     * @return currently visible range of time, or <code>null</code> if unset.
     */

    @Nullable
    public abstract TimeRange getVisibleTimeRange();
    public abstract Builder toBuilder();

    /**
     * Midpoint of the visible range, using integer halving of the duration. Returns Long.MIN_VALUE
     * when unset. Example: start 1000 and duration 501 give 1250.
     */
    public final long getVisibleCenter() {
        return getVisibleTimeRange() != null
                ? getVisibleTimeRange().getStartUs() + getVisibleTimeRange().getDurationUs() / 2
                : Long.MIN_VALUE;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setMaxTimeRange(TimeRange maxTimeRange);
        public abstract Builder setVisibleTimeRange(TimeRange visibleTimeRange);

        public abstract TimelineModel build();
    }
}
