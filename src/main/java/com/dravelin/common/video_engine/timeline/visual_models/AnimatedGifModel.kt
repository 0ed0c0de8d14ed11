/*
 * Describes an animated GIF visual: its file, its source size and the source time range to play,
 * plus shared visual properties.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.storage.FilePath

data class AnimatedGifModel(
    override val id: String,
    override val properties: VisualModelProperties,
    val filePath: FilePath,
    val sourceSize: Size,
    val sourceTimeRange: TimeRange
) : VisualModel {
    companion object {
        /**
         * Copies every field but swaps in a new source time range, and can be called from Java as
         * a static method.
         */
        @JvmStatic
        fun withSourceTimeRange(model: AnimatedGifModel, sourceTimeRange: TimeRange): AnimatedGifModel =
            AnimatedGifModel(model.id, model.properties, model.filePath, model.sourceSize, sourceTimeRange)
    }
}
