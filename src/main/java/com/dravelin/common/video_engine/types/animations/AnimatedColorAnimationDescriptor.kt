/*
 * Animates a color through one descriptor. A ColorInterpolator, built once from the descriptor's
 * normalizer and keyframes, is sampled at each requested time.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.render.Color
import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.interpolators.ColorInterpolator
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

internal data class AnimatedColorAnimationDescriptor(
        private val initialValue: Color,
        private val animationDescriptor: AnimationDescriptor<KeyFrame<Color>>) : AnimatedProperty<Color> {
    private val interpolator = ColorInterpolator(animationDescriptor.createNormalizer(), animationDescriptor.keyframes)

    override fun valueAtTime(time: Long): Color {
        val value = interpolator.valueAt(time)
        // Throws for ADD or MULTIPLY descriptors, so only REPLACE descriptors produce a value; the
        // returned color is the interpolated one.
        with(animationDescriptor.updateOperator) { applyColorOperator(value) }
        return value
    }
}
