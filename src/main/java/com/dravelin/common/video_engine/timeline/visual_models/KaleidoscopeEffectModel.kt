/*
 * Describes a kaleidoscope effect whose center point, fold count, rotation count and both flip
 * flags are animated, so each may vary over time.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class KaleidoscopeEffectModel(
        @JvmField val center: AnimatedProperty<Vector2>,
        @JvmField val numberOfFolds: AnimatedProperty<Int>,
        @JvmField val numberOfRotations: AnimatedProperty<Int>,
        @JvmField val flipLeftToRight: AnimatedProperty<Boolean>,
        @JvmField val flipTopToBottom: AnimatedProperty<Boolean>
) : EffectModel()
