package com.dravelin.libState.interpolators

import com.dravelin.libMaths.Quad

/**
 * A class responsible of interpolating quad between two quads: [start, end].
 * It's practically 4 point interpolators, one for each point in the quad.
 * */
class QuadInterpolator(start: Quad, end: Quad) {

    /**
     * Each corner moves along its own straight line, independently of the others. All four reach
     * their end corners at the same fraction.
     */
    private val firstInterpolator = PointInterpolator(start.topLeft, end.topLeft)
    private val secondInterpolator = PointInterpolator(start.topRight, end.topRight)
    private val thirdInterpolator = PointInterpolator(start.bottomRight, end.bottomRight)
    private val fourthInterpolator = PointInterpolator(start.bottomLeft, end.bottomLeft)

    /**
     * Returns the quad located along the interpolator at @fraction which is within [0-1]
     * range. 0 will always return [start], 1 will always return [end] and values between
     * 0 and 1 will return quads along the way - more details on how it works inside
     * [PointInterpolator]
     * */
    fun quadAt(fraction: Float): Quad {
        // Each corner is read from the interpolator built for that same corner, so the corners
        // keep their order and are never mixed.
        return Quad(
            topLeft = firstInterpolator.pointAt(fraction),
            topRight = secondInterpolator.pointAt(fraction),
            bottomRight = thirdInterpolator.pointAt(fraction),
            bottomLeft = fourthInterpolator.pointAt(fraction),
        )
    }
}
