/*
 * Describes a gradient as colour stops with positions plus a rotation angle in degrees.
 */
package com.dravelin.libGradient

import com.dravelin.libRender.color.Color

data class GradientProcessorModel(val colors: List<GradientColor>, val angleDegrees: Float) {
    data class GradientColor(val color: Color, val position: Float)
}
