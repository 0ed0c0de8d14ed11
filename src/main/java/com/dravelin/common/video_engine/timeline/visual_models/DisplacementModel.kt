/*
 * Pairs optional map and UV layers with an optional DisplacementEffectModel; layers defaults to
 * the non-null ones, map first, so it may be empty.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.timeline.layers.VisualLayer

data class DisplacementModel (
        override val id: String,
        override val properties: VisualModelProperties,
        val mapLayer: VisualLayer?, // Displacement map
        val mapUVLayer: VisualLayer?,
        val effectModel: DisplacementEffectModel?,
        override val layers: List<VisualLayer> = listOfNotNull(mapLayer, mapUVLayer)) : VisualModel, VisualLayerContainer
