/*
 * Draws the unfinished part of a growing brush path onto a canvas texture through the native
 * spline renderer, and is called again as the path gets longer. Each call recreates the renderer
 * factory if the canvas size changed and rebuilds the tip texture if the derived tip parameters
 * changed. It then picks a paint, edge-avoiding paint or eraser model and sends segment end points
 * to the renderer. The spline interaction state is kept across calls until the path is complete,
 * and the segments' drawn flags record progress.
 */
package com.dravelin.libBrushes

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.opengl.Matrix
import android.util.SizeF
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.painter.BrushParams
import com.dravelin.common.render.painter.BrushTipType
import com.dravelin.common.render.painter.DVNGLRendererFactory
import com.dravelin.common.render.painter.DVNSplineRenderer
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.utils.DVNBrushCanvasInteractionState
import com.dravelin.common.render.utils.DVNBrushModel
import com.dravelin.common.render.utils.DVNBrushRenderModel
import com.dravelin.common.render.utils.DVNBrushRenderTargetInformation
import kotlin.math.floor

class DVNBrushPainter(ctx: Context) : BrushPainter {

    /**
     * Created, or disposed and recreated, only when paintBrushStroke gets a size different from
     * canvasSize.
     */
    private lateinit var rendererFactory: DVNGLRendererFactory

    /**
     * Set in init, so paintBrushStroke can always dispose it before rebuilding.
     */
    private lateinit var brushTipTexture: Texture

    private val context = ctx
    private var canvasSize = SizeF(1f, 1f)
    /**
     * Carries the spline state between calls for one stroke; every replacement releases the
     * previous instance first.
     */
    private var interactionState = DVNBrushCanvasInteractionState().apply { resetSplineType() }
    private var projectionMatrix = FloatArray(16)
    /**
     * Cached tip parameters; the tip texture is rebuilt only when a call derives different ones.
     */
    private var brushParams = BrushParams(100, 1.0f)

    private val brushModel: DVNBrushModel
    private val edgeAvoidanceBrushModel: DVNBrushModel
    private val eraserBrushModel: DVNBrushModel

    init {
        eraserBrushModel = DVNBrushModel().apply {
            setBlendingMode(DVNBrushModel.BlendingMode.subtract)
            setTextureUrl("eraserBrush")
            resetFlow()
            setEdgeAvoidance(0.0)
            setWhiteColor()
        }

        edgeAvoidanceBrushModel = DVNBrushModel().apply {
            setBlendingMode(DVNBrushModel.BlendingMode.opaqueSource)
            setTextureUrl("brush")
            setEdgeAvoidanceGuideTexture()
            setEdgeAvoidance(0.95)
            resetFlow()
        }

        brushModel = DVNBrushModel().apply {
            setBlendingMode(DVNBrushModel.BlendingMode.opaqueSource)
            setTextureUrl("brush")
            setEdgeAvoidance(0.0)
            resetFlow()
        }

        // Orthographic projection over the unit square: x and y from 0 to 1, z from -1 to 1.
        Matrix.orthoM(projectionMatrix, 0, 0f, 1f, 0f, 1f, -1f, 1f)
        updateBrushTip()
    }

    override fun paintBrushStroke(
        size: SizeF,
        edgeAvoidanceGuideTexture: Texture?,
        brushCanvas: Texture,
        brushPath: BrushModel.BrushPath
    ) {
        if (canvasSize != size) {
            if (::rendererFactory.isInitialized) {
                rendererFactory.dispose()
            }
            rendererFactory = DVNGLRendererFactory(context, RectF(0f, 0f, size.width, size.height))
            canvasSize = size
        }

        val brushParams = getBrushParams(brushPath.params)

        // A radius or opacity change between calls of one stroke rebuilds the tip mid-stroke.
        if (brushParams != this.brushParams) {
            this.brushParams = brushParams
            brushTipTexture.dispose()
            updateBrushTip()
        }

        // Both tip keys share one texture, because each model looks up its tip by the
        // key given to setTextureUrl. The guide entry is left out when there is no guide texture.
        val brushTextures = listOfNotNull(
            "brush" to brushTipTexture,
            "eraserBrush" to brushTipTexture,
            "output" to brushCanvas,
            edgeAvoidanceGuideTexture?.let {
                "edgeAvoidanceGuideTexture" to it
            }
        ).toMap()
        // Wraps the canvas texture for this call only; it is disposed before the method returns.
        val frameBuffers = mapOf("default" to Fbo(brushCanvas))

        // On the final call the current state is swapped for a copy and the original is released
        // before drawing.
        if (brushPath.isComplete) {
            val newState = interactionState.copy()
            interactionState.release()
            interactionState = newState
        }

        // Edge avoidance needs both the flag and a guide texture; with the flag but no guide, the
        // plain paint model is used.
        val isBrushPainting = edgeAvoidanceGuideTexture != null
                && brushPath.params.isEdgeAvoidanceActive
        val renderTargetInformation = DVNBrushRenderTargetInformation(
            Size.create(size.width.toInt(), size.height.toInt())
        )

        // Paint models are copied with the path colour, while the eraser model is used as shared,
        // and its subtract blending ignores the path colour.
        val brushModel = brushPath.params.let {
            when (it.mode) {
                BrushModel.Mode.PAINT -> {
                    return@let (if (isBrushPainting) edgeAvoidanceBrushModel else this.brushModel)
                        .copyWithColor(Vector3(it.color.red, it.color.green, it.color.blue))
                }
                BrushModel.Mode.ERASER -> eraserBrushModel
            }
        }
        val brushRenderModel = DVNBrushRenderModel(
            brushModel,
            renderTargetInformation,
            brushPath.params.radius,
            projectionMatrix
        )

        val segmentRanges = getSegmentRanges(brushPath)
        val points = getPointsToDraw(brushPath, size.height, segmentRanges)
        // A just-started path sends its start point plus one end per segment, so it needs at least
        // two segments (more than two points) before anything is drawn. Until then the segments
        // stay undrawn and are retried on the next call.
        if (segmentRanges.pathJustStarted && points.size > 2
            || !segmentRanges.pathJustStarted && points.isNotEmpty()
        ) {
            val state = DVNSplineRenderer.drawWithState(
                rendererFactory.nativeHandle,
                brushTextures,
                frameBuffers,
                brushRenderModel,
                interactionState,
                emptyList(),
                points
            )

            // If no triangles were affected, the old state is kept and the new segments stay
            // undrawn, so they are sent again next time.
            if (state.affectedTriangles.isNotEmpty()) {
                interactionState.release()
                interactionState = state
                for (segmentIndex in segmentRanges.newSegmentIndices) {
                    brushPath.segments[segmentIndex].drawn = true
                }
            }
        }

        // Finishes the stroke and then starts a fresh state so the next path does not continue
        // this spline.
        if (brushPath.isComplete) {
            DVNSplineRenderer.endStrokeWithState(
                rendererFactory.nativeHandle,
                brushTextures,
                frameBuffers,
                interactionState
            )
            interactionState.release()
            interactionState = DVNBrushCanvasInteractionState().apply {
                resetSplineType()
            }
        }

        for (fbo in frameBuffers.values) {
            fbo.dispose()
        }
        // The render model's copy of the brush model is released explicitly, then the render model
        // itself.
        brushRenderModel.brushModelCopy.release()
        brushRenderModel.release()
    }

    private fun getPointsToDraw(
        path: BrushModel.BrushPath,
        canvasHeight: Float,
        segmentRanges: SegmentRanges
    ): MutableList<PointF> {
        val pointsToDraw = mutableListOf<PointF>()

        // A path that just started also needs its starting point
        if (segmentRanges.pathJustStarted) {
            pointsToDraw.add(
                PointF(
                    path.segments[0].start.x,
                    canvasHeight - path.segments[0].start.y
                )
            )
        }

        // Ends of already drawn segments come first, then ends of the new ones, in path order.
        pointsToDraw.addAll(
            (segmentRanges.oldSegmentIndices + segmentRanges.newSegmentIndices).map { segmentIndex ->
                val end = path.segments[segmentIndex].end
                // Y is flipped against the canvas height; with height 1000, y = 200 becomes 800.
                PointF(end.x, canvasHeight - end.y)
            }
        )
        return pointsToDraw
    }

    private fun getSegmentRanges(
        path: BrushModel.BrushPath
    ): SegmentRanges {
        // Only the leading run of drawn segments counts as drawn; a drawn flag after the first
        // undrawn segment is ignored.
        val firstUndrawnSegmentIndex = path
            .segments
            .indexOfFirst { !it.drawn }
        val maxDrawnSegmentIndex = if (firstUndrawnSegmentIndex == -1) {
            path.segments.lastIndex
        } else {
            firstUndrawnSegmentIndex - 1
        }
        // Example: 5 segments, 0 to 2 drawn, strokeState 2 gives maxDrawn 2, old [1, 2], new [3,
        // 4]. With none drawn, maxDrawn is -1, old is empty and pathJustStarted is true.
        return SegmentRanges(
            pathJustStarted = maxDrawnSegmentIndex < 0 && path.segments.isNotEmpty(),
            oldSegmentIndices = ((maxDrawnSegmentIndex - interactionState.strokeState + 1)..maxDrawnSegmentIndex)
                .filter { it >= 0 },
            newSegmentIndices = (maxDrawnSegmentIndex + 1 until path.segments.size).toList()
        )
    }

    private fun getBrushParams(params: BrushModel.BrushParams): BrushParams {
        return if (params.brushType == BrushModel.BrushType.SOLID) {
            BrushParams(
                params.radius.toInt(),
                params.opacity
            )
        } else {
            // Radius 10.6 with hardness 0.5 gives kernel 10 and hardness radius 5.3; with hardness
            // 1.2 the product 12.72 is clamped to 10.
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

    /**
     * The intermediate brush is disposed once its red-channel texture exists; the texture is owned
     * by this painter.
     */
    private fun updateBrushTip() {
        val brush = brushParams.createBrush()
        brushTipTexture = brush.toRChannelTexture()
        brush.dispose()
    }

    /**
     * Releases the three owned models and the tip texture, and disposes the factory only if one
     * was ever created.
     */
    override fun dispose() {
        brushModel.release()
        edgeAvoidanceBrushModel.release()
        eraserBrushModel.release()
        brushTipTexture.dispose()
        if (::rendererFactory.isInitialized) {
            rendererFactory.dispose()
        }
    }
}
