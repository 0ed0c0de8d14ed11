/*
 * Builds color-typed animated properties from a start color and a list of animation descriptors.
 * It returns a fixed property when nothing animates, a single-descriptor property for one
 * descriptor, and a multi-descriptor property for two or more. Colors accept only the REPLACE
 * operator, and applyColorOperator enforces this.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.render.Color
import com.dravelin.common.video_engine.animations.PropertyUpdateOperator
import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

/**
 * ADD and MULTIPLY throw IllegalStateException, so any color descriptor using them fails when it
 * is evaluated.
 */
internal fun PropertyUpdateOperator.applyColorOperator(interpolatedValue: Color) =
        when (this) {
            PropertyUpdateOperator.REPLACE -> interpolatedValue
            PropertyUpdateOperator.ADD, PropertyUpdateOperator.MULTIPLY ->
                throw IllegalStateException("Color should use replace operator ")
        }


fun AnimatedProperty.Companion.createColorProperty(initialValue: Color,
                                                   animationDescriptors: List<AnimationDescriptor<KeyFrame<Color>>>): AnimatedProperty<Color> {
    return when {
        animationDescriptors.isEmpty() -> FixedAnimatedProperty(initialValue)
        animationDescriptors.size == 1 -> {
            val descriptor = animationDescriptors.single()
            // A lone descriptor without keyframes has nothing to interpolate, so the initial color
            // stays fixed.
            if (descriptor.keyframes.isEmpty()) {
                FixedAnimatedProperty(initialValue)
            } else {
                AnimatedColorAnimationDescriptor(initialValue, descriptor)
            }
        }
        else -> AnimatedColorAnimationDescriptors(initialValue, animationDescriptors)
    }
}
