/*
 * Measures running time as a list of start/end intervals guarded by one lock. resume() opens a new
 * interval when the list is empty or the last interval is closed, and pause() closes the open
 * interval at the clock's current time. A new timer has no intervals, so it counts nothing and
 * reports not paused until resume() is first called. getTotalDuration() copies the list under the
 * lock and sums it outside the lock, treating an open last interval as ending now.
 */
package com.dravelin.common.timer;

import androidx.annotation.GuardedBy;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;


/**
 * Thread safe pausable timer that measures time.
 */
@SuppressWarnings("UnusedReturnValue")
public class PausableTimer {
    public final Object lock = new Object();
    public final CurrentTimeProvider clock;
    @GuardedBy("lock")
    public final ArrayList<TimeInterval> intervals = new ArrayList<>();

    public PausableTimer() {
        clock = System::currentTimeMillis;
    }

    /**
     * Get total running time of the timer, excluding paused periods.
     *
     * @return Total running time in milliseconds
     */
    @IntRange(from = 0)
    public final int getTotalDuration() {
        List<TimeInterval> intervals;
        synchronized (lock) {
            if (this.intervals.isEmpty()) {
                return 0;
            }
            // Copying lets the summing run without the lock, so concurrent pause or resume calls
            // wait only for the copy.
            intervals = Lists.newArrayList(this.intervals);
        }
        final int lastIntervalIndex = intervals.size() - 1;
        TimeInterval lastInterval = intervals.get(lastIntervalIndex);
        if (!lastInterval.isClosed()) {
            long now = clock.currentTimeMillis();
            // Only the copy's last interval is closed at the current time; the shared list keeps
            // its open interval.
            intervals.set(lastIntervalIndex, new TimeInterval(lastInterval.startMillis, now));
        }

        if (intervals.isEmpty()) {
            return 0;
        }

        Preconditions.checkState(intervals.get(lastIntervalIndex).isClosed());
        // Returning here means the last interval has a positive end, so the scan below stops at or
        // before lastIntervalIndex.
        if (intervals.get(lastIntervalIndex).endMillis <= 0) {
            return 0;
        }

        // Leading intervals whose end is zero or negative are skipped, and a negative start in the
        // first counted interval is clamped to 0.
        int firstValidIntervalIndex = 0;
        //noinspection ConstantConditions
        while (firstValidIntervalIndex <= lastIntervalIndex &&
                (intervals.get(firstValidIntervalIndex).endMillis <= 0)) {
            firstValidIntervalIndex++;
        }

        TimeInterval firstValidInterval = intervals.get(firstValidIntervalIndex);
        long result =
                firstValidInterval.endMillis - Math.max(firstValidInterval.startMillis, 0);
        for (int i = firstValidIntervalIndex + 1; i <= lastIntervalIndex; i++) {
            TimeInterval interval = intervals.get(i);
            Preconditions.checkState(interval.isClosed());
            // For example, intervals (1000, 4000) and an open one from 6000, with now at 7000,
            // give 3000 + 1000 = 4000 ms.
            result += (int) (interval.endMillis - interval.startMillis);
        }
        return (int) result;
    }

    /**
     * @return True if the timer is paused
     */
    public final boolean isPaused() {
        synchronized (lock) {
            return !intervals.isEmpty() && getLastInterval().isClosed();
        }
    }

    public final void pause() {
        synchronized (lock) {
            if (intervals.isEmpty() || isPaused()) {
                return;
            }
            final int lastIntervalIndex = intervals.size() - 1;
            TimeInterval lastInterval = intervals.get(lastIntervalIndex);
            intervals.set(lastIntervalIndex,
                    new TimeInterval(lastInterval.startMillis, clock.currentTimeMillis()));
        }
    }

    public final void resume() {
        synchronized (lock) {
            // A running timer keeps its open interval, so repeated resume() calls add nothing.
            if (intervals.isEmpty() || isPaused()) {
                intervals.add(new TimeInterval(clock.currentTimeMillis()));
            }
        }
    }

    @Nullable
    public final TimeInterval getLastInterval() {
        synchronized (lock) {
            return intervals.isEmpty() ? null : intervals.get(intervals.size() - 1);
        }
    }
}
