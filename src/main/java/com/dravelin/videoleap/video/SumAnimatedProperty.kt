/*
 * Evaluates to the sum of its float properties' values at the given time, folding from 0 so an
 * empty list gives 0. makeRotationAnimation stacks spin offsets this way.
 */
package com.dravelin.videoleap.video

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

class SumAnimatedProperty(
    private val properties: List<AnimatedProperty<Float>>
) : AnimatedProperty<Float> {
    override fun valueAtTime(timeUs: Long): Float {
        return properties.fold(0f) { sum, animatedProperty ->
            sum + animatedProperty.valueAtTime(timeUs)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SumAnimatedProperty) {
            return false
        }
        return properties == other.properties
    }

    override fun hashCode(): Int {
        return properties.hashCode()
    }

    companion object
}
