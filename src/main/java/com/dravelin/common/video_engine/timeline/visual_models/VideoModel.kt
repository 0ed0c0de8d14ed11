package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.VideoSource
import java.util.UUID

data class VideoModel
/**
 * @param video - The video to render.
 * @param sourceTimeRange The trimmed range to use with the above video.
 */
@JvmOverloads
constructor(
        override val id: String, override val properties: VisualModelProperties,
        val video: VideoSource, val videoSize: Size, val sourceTimeRange: TimeRange) : VisualModel {

    // Callers without an id get a random one; since id is part of data class equality, two such
    // models won't compare equal.
    constructor(
            properties: VisualModelProperties, video: VideoSource,
            videoSize: Size, sourceTimeRange: TimeRange
    ): this(UUID.randomUUID().toString(), properties, video, videoSize, sourceTimeRange)
}
