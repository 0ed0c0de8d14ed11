/*
 * Supplies a Compose ShaderBrush for a linear gradient at any angle, where 0 degrees runs upward
 * and 90 runs rightward. The constructor converts the angle once. For each size, createShader sets
 * the line's length so the first and last colors reach opposite corners, and centers the line on
 * the rectangle.
 */
package com.dravelin.libUiComponents.gradient

import android.graphics.Shader
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.absoluteValue
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private const val FULL_TURN_DEGREES = 360f

@Immutable
class LinearGradient(
    val colors: List<Color>,
    val stops: List<Float>?,
    angleDegrees: Float
) : ShaderBrush() {
    val tileMode = TileMode.Clamp
    // Normalized to [0, 360) and measured from the x axis
    val angle: Float = ((90 - angleDegrees) % FULL_TURN_DEGREES + FULL_TURN_DEGREES) % FULL_TURN_DEGREES
    val angleRadians = Math.toRadians(angle.toDouble()).toFloat()

    override fun createShader(size: Size): Shader {
        val diagonalLength = sqrt(size.width.pow(2) + size.height.pow(2))
        // This is the diagonal's angle from the x axis; in the second and fourth quadrants the
        // gradient angle is mirrored, so the projection uses the other diagonal.
        val diagonalAngle = acos(size.width / diagonalLength)
        // Half the gradient line, long enough for the gradient to cover the whole rect at this angle
        val gradientLineLength = (diagonalLength * cos(
            diagonalAngle - (
                if ((angle > 90f && angle < 180f) || (angle > 270f && angle < FULL_TURN_DEGREES)) (Math.PI.toFloat() - angleRadians) else angleRadians
                )
        )).absoluteValue / 2
        // Example, 100x100 at 45 degrees: the half-length is 70.71, so length and height are 50,
        // start is (0,100) and end is (100,0). Height is negated for the end point because screen
        // y grows downward.
        val length = cos(angleRadians) * gradientLineLength
        val height = sin(angleRadians) * gradientLineLength
        val start = size.center + Offset(-length, height)
        val end = size.center + Offset(length, -height)

        return LinearGradientShader(start, end, colors, stops, tileMode)
    }

    /**
     * The normalized angle is compared, so inputs 90 and 450 give equal brushes; hashCode uses the
     * same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradient) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (angle != other.angle) return false
        return tileMode == other.tileMode
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + angle.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String =
        "LinearGradient(colors=$colors, stops=$stops, angle=$angle, tileMode=$tileMode)"
}
