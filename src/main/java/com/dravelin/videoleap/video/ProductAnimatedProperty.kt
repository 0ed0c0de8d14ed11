/*
 * Evaluates to the product of its float properties' values at the given time, folding from 1 so an
 * empty list gives 1.
 */
package com.dravelin.videoleap.video

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

class ProductAnimatedProperty(
    private val properties: List<AnimatedProperty<Float>>
) : AnimatedProperty<Float> {
    override fun valueAtTime(timeUs: Long): Float {
        return properties.fold(1f) { product, animatedProperty ->
            product * animatedProperty.valueAtTime(timeUs)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ProductAnimatedProperty) {
            return false
        }
        // Equality compares the lists in order, so the same factors in a different order are
        // unequal.
        return properties == other.properties
    }

    override fun hashCode(): Int {
        return properties.hashCode()
    }

    companion object
}
