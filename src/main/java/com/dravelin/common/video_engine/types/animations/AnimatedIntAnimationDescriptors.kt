/*
 * Animates an integer through several descriptors. Interpolators are built once in descriptor
 * order, and at each requested time their samples are folded into a running value.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.interpolators.IntInterpolator
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

internal data class AnimatedIntAnimationDescriptors(
        private val initialValue: Int,
        private val animationDescriptors: List<AnimationDescriptor<KeyFrame<Int>>>) : AnimatedProperty<Int> {
    private val interpolators = animationDescriptors.map {
        IntInterpolator(it.createNormalizer(), it.keyframes)
    }

    override fun valueAtTime(time: Long): Int {
        var value = initialValue
        // Each step feeds the previous result in as initialValue: starting from 3, ADD sampling 4
        // then MULTIPLY sampling 2 gives 7 then 14.
        interpolators.forEachIndexed { index, interpolator ->
            value = animationDescriptors[index].updateOperator.applyIntOperator(value,
                    interpolator.valueAt(time) as Int)
        }
        return value
    }

}
