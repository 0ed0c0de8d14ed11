/*
 * Adds its properties' Vector2 values with Vector2's plus at each time, folding from a zero
 * vector, so an empty list gives (0, 0). makePositionAnimation uses it to add slide, hover and
 * wiggle offsets to a layer's center.
 */
package com.dravelin.videoleap.video

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

class Vector2SumAnimatedProperty(private val properties: List<AnimatedProperty<Vector2>>) :
    AnimatedProperty<Vector2> {
    override fun valueAtTime(timeUs: Long): Vector2 {
        return properties.fold(ZERO) { sum, animatedProperty ->
            sum + animatedProperty.valueAtTime(timeUs)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Vector2SumAnimatedProperty) {
            return false
        }
        return properties == other.properties
    }

    override fun hashCode(): Int {
        return properties.hashCode()
    }

    companion object {
        private val ZERO = Vector2(0f, 0f)
    }
}
