/*
 * Maps a time range to an OPEN change point one second before startUs, clamped at 0. For example,
 * startUs 400_000 gives 0 rather than -600_000.
 */
package com.dravelin.common.video_engine.resources

import com.dravelin.common.render.render_types.TimeRange
import kotlin.math.max

internal class OpenChangePointFunction : (TimeRange) -> TimelineAnalysis.ChangePoint {
    private val paddingUs = 1_000_000L

    override fun invoke(range: TimeRange): TimelineAnalysis.ChangePoint {
        return TimelineAnalysis.ChangePoint(
            timeUs = max(range.startUs - paddingUs, 0L),
            operation = TimelineAnalysis.ChangePoint.Op.OPEN)
    }
}
