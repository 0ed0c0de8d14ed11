package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.types.BlendingMode
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import java.util.UUID

data class TextEffectModel
/**
 * @param distanceFieldModel Represents the text and its shape
 * @param effectModel Represents the visual effect applied on the text
 * @param blendingMode The way the effect is rendered on top of the layers below
 */
constructor(
    val distanceFieldModel: DistanceFieldModel,
    val effectModel: EffectModel,
    val blendingMode: AnimatedProperty<BlendingMode>
) : VisualModel {

    // Not a constructor parameter, so equals and hashCode ignore it, and every copy() gets a fresh
    // random id.
    override val id: String = UUID.randomUUID().toString()
    // Only blendingMode is carried over; other properties keep their defaults.
    override val properties = VisualModelProperties(
        blendingMode = blendingMode
    )

    init {
        // Only fire and neon effects can be applied on text.
        require(effectModel is FireEffectModel || effectModel is NeonEffectModel)
    }

    companion object
}
