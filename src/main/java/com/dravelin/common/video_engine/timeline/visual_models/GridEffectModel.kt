/*
 * Describes a grid effect whose grid size, rotation count and two flip flags are animated values
 * that can change over time.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class GridEffectModel(
        @JvmField val gridSize: AnimatedProperty<Int>,
        @JvmField val numberOfRotations: AnimatedProperty<Int>,
        @JvmField val flipLeftToRight: AnimatedProperty<Boolean>,
        @JvmField val flipTopToBottom: AnimatedProperty<Boolean>
) : EffectModel() {
    /**
     * Only the two flip values are passed to the shared properties.
     */
    override val properties = VisualModelProperties(
            flipLeftToRight = flipLeftToRight,
            flipTopToBottom = flipTopToBottom
    )
}
