/*
 * Configures Android paints from the renderer's colour and shadow models. applyColor turns a solid
 * colour into a plain paint colour and each gradient kind into a shader sized to the canvas.
 * applyShadow sets or clears the text shadow layer. Gradient geometry comes from the colour's
 * key-point map: the first and last entries give the gradient's start and end. Each entry's stop
 * is its distance from the start divided by the start-to-end distance.
 */
package com.dravelin.common.video_engine.utils

import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.text.TextPaint
import com.dravelin.common.render.Color
import com.dravelin.common.render.LinearGradientColor
import com.dravelin.common.render.RadialGradientColor
import com.dravelin.common.render.RectangularGradientColor
import com.dravelin.common.render.SimpleLinearGradientColor
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.utils.toColorInt
import com.dravelin.common.video_engine.types.Shadow

fun Paint.applyColor(color: Color, canvasSize: Size) = apply {
    when (color) {
        is SolidColor -> {
            // Clears any shader left from an earlier gradient, since a set shader would take over
            // from the solid colour.
            shader = null
            setColor(color.toColorInt())
        }
        is LinearGradientColor -> shader = color.colorKeyPoints.toLinearGradientShader(canvasSize)
        is RadialGradientColor -> {
            // Entries are used in the map's own iteration order. The first key becomes the centre
            // and the last key sets the radius.
            val sortedKeyPoints = color.colorKeyPoints.entries
            val center = sortedKeyPoints.first().key.scaleToSize(canvasSize)
            val radius = center.distance(sortedKeyPoints.last().key.scaleToSize(canvasSize))
            val colors = IntArray(sortedKeyPoints.size)
            val stops = FloatArray(sortedKeyPoints.size)

            sortedKeyPoints.forEachIndexed { index, (stop, color) ->
                colors[index] = color.toColorInt()
                val stopNormalized = stop.scaleToSize(canvasSize)
                // A key scaled to 30 px from a centre, with a radius of 120, gets stop 0.25.
                stops[index] = stopNormalized.distance(center) / radius
            }

            shader = RadialGradient(
                center.x,
                center.y,
                radius,
                colors,
                stops,
                Shader.TileMode.CLAMP
            )
        }
        is RectangularGradientColor -> {
            val horizontalShader = color.horizontalColorKeyPoints.toLinearGradientShader(canvasSize)
            val verticalShader = color.verticalColorKeyPoints.toLinearGradientShader(canvasSize)
            // The horizontal and vertical linear gradients are merged using the colour's blending
            // mode.
            shader = ComposeShader(horizontalShader, verticalShader, color.blendingMode)
        }
        is SimpleLinearGradientColor -> throw NullPointerException()
    }
}

fun TextPaint.applyShadow(shadow: Shadow?) {
    // A null shadow removes any shadow layer left from earlier use of this paint.
    if (shadow == null) {
        clearShadowLayer()
        return
    }

    val radius = shadow.blurRadius
    val offset = shadow.offset
    val dx = offset.x
    val dy = offset.y

    // Opacity scales the colour's alpha, so alpha 0.8 with opacity 0.5 gives 0.4.
    val color = with(shadow.color) {
        SolidColor(red, green, blue, alpha * shadow.opacity)
    }

    setShadowLayer(radius, dx, dy, color.toColorInt())
}

/**
 * Builds a clamped LinearGradient running from the first key point p0 to the last key point p1,
 * both scaled to the canvas.
 */
private fun Map<Vector2, SolidColor>.toLinearGradientShader(size: Size): Shader {
    val sortedKeyPoints = this.entries
    val p0 = sortedKeyPoints.first().key.scaleToSize(size)
    val p1 = sortedKeyPoints.last().key.scaleToSize(size)
    val length = p0.distance(p1)
    val colors = IntArray(sortedKeyPoints.size)
    val stops = FloatArray(sortedKeyPoints.size)

    sortedKeyPoints.forEachIndexed { index, (stop, color) ->
        colors[index] = color.toColorInt()
        val stopNormalized = stop.scaleToSize(size)
        // With p1 200 px from p0, a key 50 px from p0 gets stop 0.25.
        stops[index] = stopNormalized.distance(p0) / length
    }

    return LinearGradient(
        p0.x,
        p0.y,
        p1.x,
        p1.y,
        colors,
        stops,
        Shader.TileMode.CLAMP
    )
}
