/*
 * Pairs a video source with the time range taken from it.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.VideoSource

data class VideoClip(
    val source: VideoSource,
    val sourceTimeRange: TimeRange
)
