/*
 * Projects an IdentifiableTimeRange onto its plain TimeRange, so it can be passed as a function
 * argument, for example to map.
 */
package com.dravelin.common.video_engine.resources

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.utils.IdentifiableTimeRange

private object TimeRangeSelector : (IdentifiableTimeRange) -> TimeRange {
    override fun invoke(timeRange: IdentifiableTimeRange): TimeRange {
        return timeRange.timeRange
    }
}
