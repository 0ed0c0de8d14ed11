/*
 * Describes a neon effect with an animated layer color and an animated two-dimensional layer
 * scale.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class NeonEffectModel(
        @JvmField val layerColor: AnimatedProperty<SolidColor>,
        @JvmField val layerScale: AnimatedProperty<Vector2>
) : EffectModel()
