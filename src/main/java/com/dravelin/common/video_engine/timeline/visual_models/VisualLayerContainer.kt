package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.timeline.layers.VisualLayer

/**
 * A visual model made of other layers, which the timeline walks into.
 */
interface VisualLayerContainer {
    val layers: List<VisualLayer>
}
