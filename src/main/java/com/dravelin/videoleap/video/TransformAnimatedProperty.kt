package com.dravelin.videoleap.video

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

/**
 * Wraps an animated property and passes each sampled value through transform.
 */
class TransformAnimatedProperty<T, R>(
    val animatedFloat: AnimatedProperty<T>,
    private val transform: (T) -> R
) : AnimatedProperty<R> {
    override fun valueAtTime(timeUs: Long): R {
        return transform(animatedFloat.valueAtTime(timeUs))
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TransformAnimatedProperty<*, *>) {
            return false
        }
        // Equality and hashCode look only at animatedFloat, not at transform, so two wrappers of
        // one property with different functions compare equal.
        return animatedFloat == other.animatedFloat
    }

    override fun hashCode(): Int {
        return animatedFloat.hashCode()
    }
}
