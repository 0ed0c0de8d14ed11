/*
 * Data-class holder for prism effect parameters: an animated center point, radius and shift, with
 * equality comparing all three.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class PrismEffectModel(
        val center: AnimatedProperty<Vector2>,
        val radius: AnimatedProperty<Float>,
        val shift: AnimatedProperty<Float>
) : EffectModel()
