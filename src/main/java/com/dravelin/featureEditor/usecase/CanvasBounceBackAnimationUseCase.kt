package com.dravelin.featureEditor.usecase

import com.dravelin.featureEditor.animation.CanvasAnimation
import com.dravelin.libMaths.Point
import com.dravelin.libState.ProjectState
import com.dravelin.libZoom.ZoomPanHelper
import com.dravelin.libZoom.ZoomState
import com.dravelin.libZoom.Zoomer
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * This use case animates the canvas back into a correct and acceptable position.
 */
class CanvasBounceBackAnimationUseCase @Inject constructor(
    private val zoomState: ZoomState,
    private val projectState: ProjectState,
    @Named(MAX_ZOOM_INJECTION_NAME) private val maxZoom: Float


) {

    /**
     * Scales below 1 bounce back up to 1, so the canvas can never rest smaller than its unzoomed
     * size.
     */
    private val minZoom = 1f

    /**
     * Lazy, so the canvas and preview quads are read on first use, not at construction.
     */
    private val zoomPanHelper by lazy {
        ZoomPanHelper(
            projectState.canvasQuad,
            projectState.previewQuad
        )
    }

    private val zoomer by lazy {
        Zoomer(
            projectState.canvasQuad, projectState.previewQuad,
            minZoom, maxZoom, 1f, 1f
        )
    }

    /**
     * Receives absolute values for each frame, overwrites the zoom diff and requests a redraw.
     */
    private fun animationCallback(offsetX: Float, offsetY: Float, scale: Float) {
        zoomState.diff.offset = Point(offsetX, offsetY)
        zoomState.diff.scale = scale
        projectState.requestRefresh()
    }

    /**
     * Does nothing when the canvas is untransformed, or when scale and offsets are already within
     * limits.
     */
    fun bounceBack() {
        // calc the maximum pan offset for the current scale
        val maxOffsets = zoomPanHelper.computeOffset(zoomState.diff.scale)
        // only apply the transformation if the canvas is currently transformed
        // this is an optimization, since if the canvas is not transformed
        // we can spare all of the calculation below
        if (!zoomState.isTransformed()) return
        // we will need those values later
        val scale = zoomState.diff.scale
        val isOutOfZoomRange = scale < minZoom || scale > maxZoom
        val isXExceedingBounds = abs(zoomState.diff.offset.x) > maxOffsets.x
        val isYExceedingBounds = abs(zoomState.diff.offset.y) > maxOffsets.y

        if (!isOutOfZoomRange && !isXExceedingBounds && !isYExceedingBounds) return

        // The pan limits in maxOffsets were computed for the current, too large scale. They are
        // recomputed as if zoomed down to maxZoom; for example, scale 6 with maxZoom 4 zooms by
        // 4/6.
        if (scale > maxZoom) {
            // pre compute the transformation for the region which will not exceed bounds
            val maxScaledTransform = zoomer.zoom(
                zoomState.diff, zoomState.offset,
                maxZoom / scale, zoomState.bounceMode
            )
            val maxPossibleOffsets = zoomPanHelper.computeOffset(maxZoom)

            val xOffsetStart = zoomState.diff.offset.x
            // Clamps the magnitude and keeps the sign: offset -120 with limit 80 ends at -80, and
            // a zero offset stays 0.
            val xOffsetEnd = min(abs(maxScaledTransform.offset.x), maxPossibleOffsets.x) *
                    sign(maxScaledTransform.offset.x)

            val yOffsetStart = zoomState.diff.offset.y
            val yOffsetEnd = min(abs(maxScaledTransform.offset.y), maxPossibleOffsets.y) *
                    sign(maxScaledTransform.offset.y)

            CanvasAnimation.animateTransform(
                x = floatArrayOf(xOffsetStart, xOffsetEnd),
                y = floatArrayOf(yOffsetStart, yOffsetEnd),
                scale = floatArrayOf(zoomState.diff.scale, maxZoom),
                callback = ::animationCallback
            )

        } else {
            // Scale is within range or too small, so the offsets are clamped to the limits
            // computed for the current scale.
            val xOffsetStart = zoomState.diff.offset.x
            val xOffsetEnd = min(abs(xOffsetStart), maxOffsets.x) *
                    sign(zoomState.diff.offset.x)

            val yOffsetStart = zoomState.diff.offset.y
            val yOffsetEnd = min(abs(yOffsetStart), maxOffsets.y) *
                    sign(zoomState.diff.offset.y)

            CanvasAnimation.animateTransform(
                x = floatArrayOf(xOffsetStart, xOffsetEnd),
                y = floatArrayOf(yOffsetStart, yOffsetEnd),
                scale = floatArrayOf(
                    zoomState.diff.scale,
                    when {
                        // Scale is clamped into [minZoom, maxZoom]. When only the offsets exceed
                        // their limits, it stays unchanged.
                        scale < minZoom -> minZoom
                        scale > maxZoom -> maxZoom
                        else -> scale
                    }
                ),
                callback = ::animationCallback
            )
        }
    }
}

/** Names the maximum canvas zoom that the editor module provides. */
const val MAX_ZOOM_INJECTION_NAME = "max_zoom_scale"

