/*
 * Orders change points by ascending timeUs alone; equal times compare as 0, so a stable sort keeps
 * their input order.
 */
package com.dravelin.common.video_engine.resources

import kotlin.comparisons.compareValues

internal class ChangePointComparator<T> : Comparator<TimelineAnalysis.ChangePoint> {
    override fun compare(o1: TimelineAnalysis.ChangePoint, o2: TimelineAnalysis.ChangePoint): Int {
        return compareValues(o1.timeUs, o2.timeUs)
    }
}
