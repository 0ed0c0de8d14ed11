/*
 * Immutable EffectModel holding four animated floats, one for each edge: left, right, top and
 * bottom.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class ScanEffectModel(
        val left: AnimatedProperty<Float>,
        val right: AnimatedProperty<Float>,
        val top: AnimatedProperty<Float>,
        val bottom: AnimatedProperty<Float>

) : EffectModel()
