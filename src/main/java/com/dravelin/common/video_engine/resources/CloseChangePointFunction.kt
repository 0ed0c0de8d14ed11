/*
 * Maps a time range to a CLOSE change point at endUs - 1 plus one second, capped at endLimitUs.
 * For example, endUs 5_000_000 with limit 5_500_000 gives 5_500_000.
 */
package com.dravelin.common.video_engine.resources

import com.dravelin.common.render.render_types.TimeRange
import kotlin.math.min

internal class CloseChangePointFunction(private val endLimitUs: Long) : (TimeRange) -> TimelineAnalysis.ChangePoint {
    private val paddingUs = 1_000_000L

    override fun invoke(range: TimeRange): TimelineAnalysis.ChangePoint {
        return TimelineAnalysis.ChangePoint(
            timeUs = min(range.endUs - 1 + paddingUs, endLimitUs),
            operation = TimelineAnalysis.ChangePoint.Op.CLOSE)
    }
}
