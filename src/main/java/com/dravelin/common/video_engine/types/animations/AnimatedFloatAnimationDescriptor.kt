/*
 * Animates a float through one descriptor by sampling a FloatInterpolator, built once from the
 * descriptor's normalizer and keyframes, and combining each sample with the fixed initial value.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.interpolators.FloatInterpolator
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

internal data class AnimatedFloatAnimationDescriptor(
        private val initialValue: Float,
        private val animationDescriptor: AnimationDescriptor<KeyFrame<Float>>) : AnimatedProperty<Float> {
    private val interpolator =
            FloatInterpolator(animationDescriptor.createNormalizer(), animationDescriptor.keyframes)

    /**
     * The operator always combines the sample with initialValue, not with a prior result; the cast
     * throws ClassCastException if the sample is not a Float.
     */
    override fun valueAtTime(time: Long): Float =
            animationDescriptor.updateOperator.applyFloatOperator(initialValue,
                    interpolator.valueAt(time) as Float)
}
