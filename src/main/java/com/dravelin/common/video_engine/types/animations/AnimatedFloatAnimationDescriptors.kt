/*
 * Animates a float through several descriptors. Each descriptor's interpolated sample is folded
 * into a running value that starts at the initial value, in list order.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.interpolators.FloatInterpolator
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

internal data class AnimatedFloatAnimationDescriptors(
        private val initialValue: Float,
        private val animationDescriptors: List<AnimationDescriptor<KeyFrame<Float>>>) : AnimatedProperty<Float> {
    private val interpolators = animationDescriptors.map {
        FloatInterpolator(it.createNormalizer(), it.keyframes)
    }

    override fun valueAtTime(time: Long): Float {
        var value = initialValue
        // Order matters: starting at 10, ADD sampling 5 then MULTIPLY sampling 2 gives 15 then 30,
        // while the reverse order gives 20 then 25.
        interpolators.forEachIndexed { index, interpolator ->
            value = animationDescriptors[index].updateOperator.applyFloatOperator(value,
                    interpolator.valueAt(time) as Float)
        }
        return value
    }

}
