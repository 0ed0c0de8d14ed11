package com.dravelin.featureEditor.usecase

import com.dravelin.featureEditor.animation.CanvasAnimation
import com.dravelin.libMaths.Point
import com.dravelin.libState.ProjectState
import com.dravelin.libZoom.Panner
import com.dravelin.libZoom.ZoomState
import com.dravelin.libZoom.Zoomer
import javax.inject.Inject
import javax.inject.Named

class TransformCanvasUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val zoomState: ZoomState,
    @Named("min_previous_zoom_scale")
    private val minScale: Float
) {
    private val currentScale: Float = 1.0f

    /**
     * Built on first use from the quads at that moment, with the initial zoom always 1.
     */
    private val zoomer: Zoomer by lazy {
        Zoomer(
            projectState.canvasQuad,
            projectState.previewQuad,
            minScale = minScale,
            maxScale = MAX_ZOOM_SCALE,
            bounceAnimationDuration = 1f,
            dampenAnimationDuration = 2f
        )
    }

    private val panner: Panner by lazy {
        Panner(
            projectState.canvasQuad, projectState.previewQuad
        )
    }

    fun doubleTapScale(point: Point) {
        val current = zoomState.diff
        val target = zoomer.zoom(
            current,
            point,
            DEFAULT_DOUBLE_TAP_SCALE,
            zoomState.bounceMode
        )

        zoomState.offset = point

        // Copied into locals before animating, because the callback overwrites zoomState.diff in
        // place.
        val s = current.scale
        val sx = current.offset.x
        val sy = current.offset.y

        val ex = target.offset.x
        val ey = target.offset.y
        val es = target.scale

        // Animate offset and scale from the current zoom to the target zoom.
        CanvasAnimation.animateTransform(
            floatArrayOf(sx, ex),
            floatArrayOf(sy, ey),
            floatArrayOf(s, es)
        ) { x, y, scale ->
            zoomState.diff.offset = Point(x, y)
            zoomState.diff.scale = scale
            // Each frame changes zoomState.diff directly, so a render is requested per frame.
            projectState.requestRefresh()
        }
    }

    /**
     * Pans the canvas by the finger's movement in view pixels; the zoom offset is kept as a
     * fraction of the canvas on screen.
     */
    fun translate(distanceX: Float, distanceY: Float) {
        val preview = projectState.previewQuad
        if (preview.width <= 0f || preview.height <= 0f) return
        val diff = zoomState.diff
        diff.offset = Point(diff.offset.x - distanceX / preview.width, diff.offset.y - distanceY / preview.height)
        projectState.requestRefresh()
    }

    /** Zooms the canvas by [scaleFactor], within the zoom limits. */
    fun scale(scaleFactor: Float) {
        val diff = zoomState.diff
        diff.scale = (diff.scale * scaleFactor).coerceIn(minScale, MAX_ZOOM_SCALE)
        projectState.requestRefresh()
    }

    companion object {
        /**
         * A double tap asks the zoomer for 2x; 4.0 is passed to it as maxScale. 1.6 is not passed
         * anywhere.
         */
        private const val DEFAULT_DOUBLE_TAP_SCALE = 2.0f
        private const val MAX_DEFAULT_ZOOM_SCALE = 1.6f
        private const val MAX_ZOOM_SCALE = 4.0f
    }
}
