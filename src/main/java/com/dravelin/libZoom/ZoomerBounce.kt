package com.dravelin.libZoom

import com.dravelin.libMaths.Quad

/**
 * The bounce mode's settings for [Zoomer]: the scale range, the viewport and the shared
 * [ZoomPanHelper]. bounceAnimationDuration is the power the zoom factor is raised to, and
 * dampenAnimationDuration the power of the overshoot ratio that dampens a zoom past the range.
 */
class ZoomerBounce(
    val viewport: Quad,
    val minScale: Float,
    val maxScale: Float,
    val quadProvider: ZoomPanHelper,
    val bounceAnimationDuration: Float,
    val dampenAnimationDuration: Float,
)
