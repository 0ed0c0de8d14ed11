/*
 * Ties a video clip to an identifiable time range.
 */
package com.dravelin.common.video_engine.utils

data class VideoResource(
    val videoClip: VideoClip,
    val timeRangeWithId: IdentifiableTimeRange
)
