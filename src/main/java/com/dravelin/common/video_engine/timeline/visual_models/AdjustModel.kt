/*
 * Groups nine colour adjustments, from brightness and contrast to hue in degrees and vibrance,
 * each an animated float property, so a whole grade can be passed around as one value.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class AdjustModel(
        val brightness: AnimatedProperty<Float>,
        val contrast: AnimatedProperty<Float>,
        val saturation: AnimatedProperty<Float>,
        val exposure: AnimatedProperty<Float>,
        val offset: AnimatedProperty<Float>,
        val temperature: AnimatedProperty<Float>,
        val tint: AnimatedProperty<Float>,
        val hueDegrees: AnimatedProperty<Float>,
        val vibrance: AnimatedProperty<Float>
)
