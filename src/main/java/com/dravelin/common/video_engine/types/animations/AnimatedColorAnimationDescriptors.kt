/*
 * Animates a color through several descriptors, each with its own ColorInterpolator built once in
 * descriptor order. valueAtTime walks them in that order, so each interpolator pairs with the
 * descriptor at the same index.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.render.Color
import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.interpolators.ColorInterpolator
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

internal data class AnimatedColorAnimationDescriptors(
        private val initialValue: Color,
        private val animationDescriptors: List<AnimationDescriptor<KeyFrame<Color>>>) : AnimatedProperty<Color> {
    private val interpolators = animationDescriptors.map {
        ColorInterpolator(it.createNormalizer(), it.keyframes)
    }

    override fun valueAtTime(time: Long): Color {
        var value = initialValue
        interpolators.forEachIndexed { index, interpolator ->
            val updateOperator = animationDescriptors[index].updateOperator
            // Each pass overwrites value with this interpolator's color, so the last descriptor's
            // color is returned; initialValue is returned only if the list is empty.
            value = interpolator.valueAt(time)
            with(updateOperator) {
                value.apply { applyColorOperator(value) }
            }
        }
        return value
    }
}
