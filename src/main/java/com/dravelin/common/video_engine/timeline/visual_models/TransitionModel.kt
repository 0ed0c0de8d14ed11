/*
 * Models a transition between two visual layers driven by an animated percentage, with default
 * visual properties.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import com.dravelin.common.video_engine.transitions.TransitionType
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import java.util.UUID

class TransitionModel(
        val fromLayer: VisualLayer,
        val toLayer: VisualLayer,
        val percentage: AnimatedProperty<Float>,
        val transitionType: TransitionType
) : VisualModel, VisualLayerContainer {
    /**
     * Exposes both layers as children, fromLayer first and toLayer second.
     */
    override val layers = listOf(fromLayer, toLayer)
    override val properties = VisualModelProperties()
    /**
     * Each instance gets a new random id.
     */
    override val id: String = UUID.randomUUID().toString()
}
