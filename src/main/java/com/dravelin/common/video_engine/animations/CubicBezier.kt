package com.dravelin.common.video_engine.animations

/**
 * Arithmetic for solving the cubic of a Bézier keyframe curve.
 */
object CubicBezier {
    /**
     * The real cube root, negative for negative input.
     */
    fun cubeRoot(value: Double): Double = Math.cbrt(value)
}
