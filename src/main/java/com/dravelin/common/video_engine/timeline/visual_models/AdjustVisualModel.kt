/*
 * Wraps an adjustment as a visual model; its properties are built from the adjustment alone.
 */
package com.dravelin.common.video_engine.timeline.visual_models

data class AdjustVisualModel(override val id: String, val adjustment: AdjustModel) : VisualModel {
    override val properties: VisualModelProperties =
        VisualModelProperties(adjust = adjustment)
}
