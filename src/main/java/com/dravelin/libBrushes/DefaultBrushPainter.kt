/*
 * Paints a brush path onto a canvas texture with a Painter that is built, used and disposed within
 * each call. The call turns the path parameters into painter settings, draws every undrawn segment
 * except the last one, and then ends the stroke. No painter state survives between calls; progress
 * is kept only in the segments' drawn flags.
 */
package com.dravelin.libBrushes

import android.graphics.PointF
import android.util.SizeF
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.common.render.painter.BrushParams
import com.dravelin.common.render.painter.BrushTipType
import com.dravelin.common.render.painter.Painter
import com.dravelin.common.render.painter.PainterParams
import kotlin.math.floor

class DefaultBrushPainter : BrushPainter {

    override fun paintBrushStroke(
        size: SizeF,
        edgeAvoidanceGuideTexture: Texture?,
        brushCanvas: Texture,
        brushPath: BrushModel.BrushPath
    ) {
        val brushParams = getBrushParams(brushPath.params)
        val painterParams = PainterParams()
        val width = size.width.toInt()
        val height = size.height.toInt()
        // Sizes are truncated to Int first, so a width of -0.5 becomes 0 and passes this check.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("negative size")
        }
        painterParams.width = width
        painterParams.height = height
        val brushSize = brushPath.params.radius
        if (brushSize <= 0f) {
            throw IllegalArgumentException("non positive size")
        }
        painterParams.brushSize = brushSize
        // The radius must be positive, because zero or negative values are rejected above.
        painterParams.updateForBrushSize(brushSize)
        painterParams.paintBrushParams = brushParams
        painterParams.eraseBrushParams = brushParams

        // Edge avoidance strength is fixed at 0.15 and is applied only when both the flag and a
        // guide texture are present.
        if (brushPath.params.isEdgeAvoidanceActive && edgeAvoidanceGuideTexture != null) {
            painterParams.setEdgeAvoidance(0.15f)
            painterParams.edgeAvoidanceGuideTexture = edgeAvoidanceGuideTexture
        }
        painterParams.canvasTexture = brushCanvas

        // Opacity becomes the flow in the x component for both paint and erase.
        val flow = brushPath.params.opacity
        painterParams.paintFlow = Vector4(flow, 0f, 0f, 0f)
        painterParams.eraseFlow = Vector4(flow, 0f, 0f, 0f)
        painterParams.maxOpacity = 1.0f
        painterParams.minOpacity = 0.0f
        painterParams.randomizeTip = false
        painterParams.mode = when (brushPath.params.mode) {
            BrushModel.Mode.ERASER -> Painter.Mode.ERASE
            BrushModel.Mode.PAINT -> Painter.Mode.PAINT
        }
        painterParams.drawOnCanvas = true

        val painter = Painter(painterParams)

        if (brushPath.params.mode == BrushModel.Mode.PAINT) {
            val color = brushPath.params.color
            painter.color = Vector3(color.red, color.green, color.blue)
        }

        // Edge-avoiding erase follows the flag alone, even when no guide texture was given.
        if (brushPath.params.mode == BrushModel.Mode.ERASER && brushPath.params.isEdgeAvoidanceActive) {
            painter.edgeAvoidanceErase = true
        }

        painter.setOpacity(1.0)

        val start = PointF()
        val end = PointF()
        // The last segment is never drawn or marked here; an empty path gives an empty range.
        for (i in 0 until brushPath.segments.size - 1) {
            if (brushPath.segments[i].drawn) {
                continue
            }
            val start1 = brushPath.segments[i].start
            start.set(start1.x, size.height - start1.y)
            val end1 = brushPath.segments[i].end
            end.set(end1.x, size.height - end1.y)
            painter.drawSegment(start, end)
            brushPath.segments[i].drawn = true
        }

        // The stroke is ended on every call, whether or not the path is complete.
        painter.endStroke()
        painter.dispose()
    }

    private fun getBrushParams(params: BrushModel.BrushParams): BrushParams {
        return if (params.brushType == BrushModel.BrushType.SOLID) {
            BrushParams(
                params.radius.toInt(),
                params.opacity
            )
        } else {
            // The hardness radius is clamped to the floored radius: 7.9 with hardness 1.0 gives
            // kernel 7 and hardness radius 7.
            val kernelSize = floor(params.radius)
            val hardnessRadius = (params.radius * params.hardness)
                .coerceIn(0f, kernelSize)
            BrushParams(
                BrushTipType.SMOOTH_STEP,
                kernelSize.toInt(),
                params.opacity,
                hardnessRadius
            )
        }
    }

    override fun dispose() {
        // Not needed - provided for inheritance purposes only
    }
}
