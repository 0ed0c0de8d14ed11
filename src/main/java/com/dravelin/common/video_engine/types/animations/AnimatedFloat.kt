/*
 * Builds float-typed animated properties. It returns a fixed property when there are no
 * descriptors or the lone descriptor has no keyframes, a single-descriptor property for one
 * descriptor, and a chained multi-descriptor property otherwise. applyFloatOperator defines how
 * each interpolated value combines with the running value.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.video_engine.animations.PropertyUpdateOperator
import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

/**
 * Combines values per operator: with initialValue 2 and interpolatedValue 3, ADD gives 5, MULTIPLY
 * gives 6 and REPLACE gives 3.
 */
internal fun PropertyUpdateOperator.applyFloatOperator(initialValue: Float,
                                                       interpolatedValue: Float) =
        when (this) {
            PropertyUpdateOperator.ADD -> interpolatedValue + initialValue
            PropertyUpdateOperator.MULTIPLY -> interpolatedValue * initialValue
            PropertyUpdateOperator.REPLACE -> interpolatedValue
        }


fun AnimatedProperty.Companion.createFloatPropertyFromDescriptor(
        initialValue: Float,
        animationDescriptor: AnimationDescriptor<KeyFrame<Float>>
): AnimatedProperty<Float> {
    if (animationDescriptor.keyframes.isEmpty()) {
        return FixedAnimatedProperty(initialValue)
    }

    return AnimatedFloatAnimationDescriptor(initialValue, animationDescriptor)
}


fun AnimatedProperty.Companion.createFloatProperty(
        initialValue: Float,
        animationDescriptors: List<AnimationDescriptor<KeyFrame<Float>>>): AnimatedProperty<Float> {
    return when {
        animationDescriptors.isEmpty() -> FixedAnimatedProperty(initialValue)
        animationDescriptors.size == 1 -> {
            // The one-descriptor case reuses the keyframe check in
            // createFloatPropertyFromDescriptor; lists of two or more skip that check.
            createFloatPropertyFromDescriptor(initialValue, animationDescriptors.single())
        }
        else -> AnimatedFloatAnimationDescriptors(initialValue, animationDescriptors)
    }
}
