package com.dravelin.common.video_engine.timeline.layers

import com.dravelin.common.render.render_types.TimeRange

/** A layer of the timeline, shown (or heard) during its time range. */
interface TimelineLayer {
    val timeRange: TimeRange
}
