/*
 * Groups visual layers under shared visual properties, acting as both a model and a layer
 * container.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import java.util.UUID

data class GroupModel(override val properties: VisualModelProperties,
                      override val layers: List<VisualLayer>) : VisualModel, VisualLayerContainer {
    /**
     * Declared in the body, so equals and copy ignore it, and each instance, copies included, gets
     * a fresh random id.
     */
    override val id: String = UUID.randomUUID().toString()
}
