/*
 * Immutable parameter set for a pixelate effect; every value except the cell shape is an
 * AnimatedProperty, while the shape is a fixed PixelType.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class PixelateEffectModel(
        val pixelateSize: AnimatedProperty<Float>,
        val pixelType: PixelType,
        val center: AnimatedProperty<Vector2>,
        val radius: AnimatedProperty<Float>,
        val spread: AnimatedProperty<Float>
) : EffectModel() {

    /**
     * The fixed, non-animated cell shape, the only constructor value not wrapped in
     * AnimatedProperty.
     */
    enum class PixelType {
        SQUARE,
        HEX,
        CUBE
    }
}
