/*
 * Places a visual model on the timeline for a time range, with an optional mask model that is null
 * when omitted.
 */
package com.dravelin.common.video_engine.timeline.layers

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.timeline.visual_models.MaskModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModel

data class VisualLayer(
        override val timeRange: TimeRange,
        val visualModel: VisualModel,
        val mask: MaskModel? = null) : TimelineLayer
