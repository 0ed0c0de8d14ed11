/*
 * Orders pairs by the start of their second range, the source range, ascending, and ignores the
 * first range. A null argument fails with a NullPointerException from !!.
 */
package com.dravelin.common.video_engine.resources

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.utils.IdentifiableTimeRange

internal class MultiResourceManagerStartComparator : Comparator<Pair<IdentifiableTimeRange, TimeRange>>{
    override fun compare(
        a: Pair<IdentifiableTimeRange, TimeRange>?,
        b: Pair<IdentifiableTimeRange, TimeRange>?
    ): Int {
        return a!!.second.startUs.compareTo(b!!.second.startUs)
    }
}
