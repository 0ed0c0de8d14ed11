/*
 * Builds integer-typed animated properties from a start value and a list of descriptors. It
 * returns a fixed property when nothing animates, a single-descriptor property for one descriptor
 * with keyframes, and a chained multi-descriptor property for two or more.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.video_engine.animations.PropertyUpdateOperator
import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

/**
 * Integer counterpart of the float operator: ADD and MULTIPLY use Int arithmetic, which wraps
 * silently on overflow, and REPLACE drops the initial value.
 */
internal fun PropertyUpdateOperator.applyIntOperator(initialValue: Int, interpolatedValue: Int) =
        when (this) {
            PropertyUpdateOperator.ADD -> interpolatedValue + initialValue
            PropertyUpdateOperator.MULTIPLY -> interpolatedValue * initialValue
            PropertyUpdateOperator.REPLACE -> interpolatedValue
        }


fun AnimatedProperty.Companion.createIntPropertyFromDescriptors(
        initialValue: Int,
        animationDescriptors: List<AnimationDescriptor<KeyFrame<Int>>>
): AnimatedProperty<Int> {
    return when {
        animationDescriptors.isEmpty() -> FixedAnimatedProperty(initialValue)
        animationDescriptors.size == 1 -> {
            val descriptor = animationDescriptors.single()
            if (descriptor.keyframes.isEmpty()) {
                FixedAnimatedProperty(initialValue)
            } else {
                AnimatedIntAnimationDescriptor(initialValue, descriptor)

            }
        }
        else -> AnimatedIntAnimationDescriptors(initialValue, animationDescriptors)
    }
}
