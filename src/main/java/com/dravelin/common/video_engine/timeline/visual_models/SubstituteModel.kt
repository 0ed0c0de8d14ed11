package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.timeline.layers.VisualLayer

/**
 * Replaces one layer with another.
 * @param hiddenLayer the layer to replace
 * @param shownLayer the layer to show instead
 */
data class SubstituteModel(
        var hiddenLayer: VisualLayer,
        var shownLayer: VisualLayer,
        override var id: String) : VisualModel, VisualLayerContainer {

    /**
     * Body properties are left out of equals, hashCode and copy. Reading one before it is assigned
     * throws.
     */
    override lateinit var properties: VisualModelProperties

    override lateinit var layers: List<VisualLayer>
}
