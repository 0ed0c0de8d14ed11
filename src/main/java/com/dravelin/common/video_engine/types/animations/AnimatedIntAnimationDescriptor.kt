/*
 * Animates an integer through one descriptor by sampling an IntInterpolator built once from the
 * descriptor's normalizer and keyframes.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.interpolators.IntInterpolator
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

internal data class AnimatedIntAnimationDescriptor(
        private val initialValue: Int,
        private val animationDescriptor: AnimationDescriptor<KeyFrame<Int>>) : AnimatedProperty<Int> {
    private val interpolator = IntInterpolator(animationDescriptor.createNormalizer(),
            animationDescriptor.keyframes)

    /**
     * Each call combines the sample with the constructor's initialValue; the cast throws
     * ClassCastException when the sample is not an Int.
     */
    override fun valueAtTime(time: Long): Int =
            animationDescriptor.updateOperator.applyIntOperator(initialValue, interpolator.valueAt(time) as Int)

}
