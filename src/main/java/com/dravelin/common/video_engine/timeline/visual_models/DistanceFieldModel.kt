/*
 * Wraps one source layer, reusing that layer's model id and properties, and exposes it as the only
 * child layer.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.timeline.layers.VisualLayer

data class DistanceFieldModel(val sourceLayer: VisualLayer) : VisualModel, VisualLayerContainer {
    override val id = sourceLayer.visualModel.id
    override val properties = sourceLayer.visualModel.properties
    override val layers = listOf(sourceLayer)
}
