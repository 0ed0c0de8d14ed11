package com.dravelin.common.render.painter

import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector4

/**
 * The settings a [Painter] is made with. Points are given in a canvas of [maxWidthPx] x
 * [maxHeightPx] pixels (y up, as in GL), which maps onto the whole [destination] texture whatever
 * its size; radii are in canvas pixels.
 */
class PainterParams {
    @JvmField var maxWidthPx: Int = 0
    @JvmField var maxHeightPx: Int = 0

    /** The largest radius the painter is asked for. */
    @JvmField var maxBrushRadiusPx: Float = 1f

    /** The radius of a dab. */
    @JvmField var brushRadiusPx: Float = 1f

    /** The distance between dabs along a stroke, as a fraction of the radius. */
    @JvmField var brushSpacing: Float = 0.3f

    /** The tips painting and erasing use. */
    @JvmField var primaryBrushParams: BrushParams = BrushParams(1, 1f)
    @JvmField var secondaryBrushParams: BrushParams = BrushParams(1, 1f)

    /** The texture the strokes go into. */
    @JvmField var destination: Texture? = null

    /** Painting lays this premultiplied colour over the canvas where the stroke covers it. */
    @JvmField var paintColor: Vector4 = Vector4.WHITE

    /** Erasing scales each channel of the canvas down by this colour where the stroke covers it. */
    @JvmField var eraseColor: Vector4 = Vector4.WHITE

    /** The coverage of one dab (x) when painting and erasing. */
    @JvmField var paintFlow: Vector4 = Vector4.WHITE
    @JvmField var eraseFlow: Vector4 = Vector4.WHITE

    /** The range a stroke's coverage is kept in. */
    @JvmField var maxOpacity: Float = 1f
    @JvmField var minOpacity: Float = 0f

    /** Points that come in to [Painter.addPoints] wait this many seconds; kept for callers, none waits. */
    @JvmField var delay: Float = 0f

    /** Each new point moves 1 / smoothnessFactor of the way from the last one; 1 follows the input. */
    @JvmField var smoothnessFactor: Int = 1

    /** Kept for callers; the tip's own falloff gives the edge. */
    @JvmField var softEdges: Boolean = false

    /** Turns each dab by a random angle. */
    @JvmField var randomizeTip: Boolean = false

    /** A stroke is laid onto the canvas at its end; otherwise it stays in the painter's stroke buffer for its owner to use. */
    @JvmField var drawOnCanvas: Boolean = true

    /** A stroke keeps off pixels whose colour in this texture differs from the dab centre's by more than [edgeAvoidance]. */
    @JvmField var edgeAvoidanceGuideTexture: Texture? = null
    @JvmField var edgeAvoidance: Float = 0f

    @JvmField var painterMode: Painter.Mode = Painter.Mode.PAINT

    var width: Int
        get() = maxWidthPx
        set(value) { maxWidthPx = value }

    var height: Int
        get() = maxHeightPx
        set(value) { maxHeightPx = value }

    var brushSize: Float
        get() = brushRadiusPx
        set(value) { brushRadiusPx = value }

    var paintBrushParams: BrushParams
        get() = primaryBrushParams
        set(value) { primaryBrushParams = value }

    var eraseBrushParams: BrushParams
        get() = secondaryBrushParams
        set(value) { secondaryBrushParams = value }

    var canvasTexture: Texture?
        get() = destination
        set(value) { destination = value }

    var mode: Painter.Mode
        get() = painterMode
        set(value) { painterMode = value }

    fun setBrushRadiusPx(radius: Float) {
        brushRadiusPx = radius
    }

    fun setBrushSpacing(spacing: Float) {
        brushSpacing = spacing
    }

    fun setEdgeAvoidance(threshold: Float) {
        edgeAvoidance = threshold
    }

    /** Makes [size] both the radius and the largest radius. */
    fun updateForBrushSize(size: Float) {
        brushRadiusPx = size
        maxBrushRadiusPx = size
    }
}
