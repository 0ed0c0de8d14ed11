/*
 * Shake effect parameters, all animated; even the random seed is an AnimatedProperty<Int> rather
 * than a fixed number.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class ShakeEffectModel(
        val intensity: AnimatedProperty<Float>,
        val density: AnimatedProperty<Float>,
        val scale: AnimatedProperty<Float>,
        val randomSeed: AnimatedProperty<Int>
) : EffectModel()
