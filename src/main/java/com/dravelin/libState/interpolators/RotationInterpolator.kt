package com.dravelin.libState.interpolators

import kotlin.math.abs

/**
 * A class responsible of interpolating rotations.
 * Saving start of the rotation and the sweep it will travel.
 * @param start - in degrees. RotationInterpolator will make sure to fit this within circle.
 * So if you send 360 it will be equivalent to 0, 540 will be equivalent to 180 etc.
 * @param end - rotation end in any value. end could be bigger/smaller than start value.
 * RotationInterpolator will take care of this and sweep accordingly.
 * */

class RotationInterpolator(start: Float, end: Float) {
    val startAngle: Float
    val sweepAngle: Float

    /**
     * Kotlin's % keeps the sign of the dividend, so -90 % 360 is -90; adding 360 and taking %
     * again gives 270. The result is always in [0, 360), e.g. 540 becomes 180.
     */
    fun normalizeAngle(angle: Float): Float =
        (angle % 360 + 360) % 360

    init {
        // The direction is currently fixed
        val direction =
            Direction.SHORTEST

        startAngle = normalizeAngle(start)
        val normalizedEnd = normalizeAngle(end)

        sweepAngle = when (direction) {
            Direction.SHORTEST -> {
                // Example: start 350, end 10 gives -340, which becomes +20. The sweep stays within
                // [-180, 180], and a difference of exactly 180 stays 180.
                val clockwise = normalizedEnd - startAngle
                when {
                    clockwise > 180 -> clockwise - 360
                    clockwise < -180 -> clockwise + 360
                    else -> clockwise
                }
            }
            Direction.LONGEST -> {
                val clockwise = normalizedEnd - startAngle
                // A difference of 0 goes to the else branch and becomes +360, a full turn.
                if (abs(clockwise) > 180)
                    clockwise
                else {
                    if (clockwise > 0) {
                        clockwise - 360
                    } else {
                        clockwise + 360
                    }
                }
            }
            // The sweep is always in [-360, 0); equal angles give -360, a full turn.
            Direction.CLOCKWISE -> {
                val clockwise = if (normalizedEnd >= startAngle) {
                    normalizedEnd - startAngle
                } else {
                    normalizedEnd + 360 - startAngle
                }
                clockwise - 360
            }
            // The sweep is always in [0, 360); equal angles give 0, so there is no movement.
            Direction.ANTICLOCKWISE -> {
                if (normalizedEnd < startAngle) {
                    normalizedEnd + 360 - startAngle
                } else {
                    normalizedEnd - startAngle
                }
            }
        }
    }

    enum class Direction {
        /**
         * Positive(0, 180) will turn clockwise while negative (0, -180) anticlockwise
         * */
        SHORTEST,

        /**
         * Negative(0, 181) will turn anticlockwise while positive (0, -181) clockwise
         * */
        LONGEST,

        /**
         * will ensure the interpolator will turn anticlockwise: (0, 180 will sweep by 180 degrees)
         * */
        ANTICLOCKWISE,

        /**
         * will ensure the interpolator will turn clockwise: (0, 180 will sweep by -180 degrees)
         * */
        CLOCKWISE

    }
}
