package com.dravelin.featureCrop

import android.util.Size
import android.util.SizeF
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.extensions.scale
import com.dravelin.libUtil.extensions.toSize
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt

class CropHelper @Inject constructor(
    private val cropState: CropState,
    private val projectState: ProjectState
) {
    /**
     * Computes the cropping size according to cropping box. This computation is relative
     * to cropping contentQuad for corectly adjusting to contentQuad extents and orientation,
     *
     * @param contentQuad in UI coordinates
     * @param cropControlQuad in UI coordinates
     * @return the size in pixels
     */
    fun computeCropSize(contentQuad: Quad, cropControlQuad: Quad): Size {
        val canvasSize = projectState.getCanvasSize()
        // Crop box size times pixels per UI unit, e.g. a 500 UI-wide box over 1000 UI-wide content
        // on a 2000 px canvas gives 1000 px. Both axes are clamped to at least 1, so a collapsed
        // box still gives a valid Size.
        val finalWidth =
            (cropControlQuad.width * canvasSize.width / contentQuad.width).roundToInt()
                .let { if (it < 1) 1 else it }
        val finalHeight =
            (cropControlQuad.height * canvasSize.height / contentQuad.height).roundToInt()
                .let { if (it < 1) 1 else it }
        return Size(finalWidth, finalHeight)
    }
    /**
     * Scales the [quad], which is in UI coordinates, by [scale] relative to [contentQuad],
     * which is also in UI coordinates.
     *
     * @return the scaled quad
     */
    fun scaleQuadToContent(contentQuad: Quad, scale: Float, quad: Quad): Quad {
        val offset = contentQuad.topLeft
        // Moving to the content origin first makes the scaled quad relative to the content's
        // top-left, not the viewport's.
        val moved = quad.translate(-offset.x, -offset.y)
        return Quad(
            topLeft = moved.topLeft.scale(scale),
            topRight = moved.topRight.scale(scale),
            bottomRight = moved.bottomRight.scale(scale),
            bottomLeft = moved.bottomLeft.scale(scale)
        )
    }
    /**
     * Computes crop quad in UI coordinates, i.e positioned over the canvas
     */
    fun computeCropQuad(): Quad {
        val uiSize = projectState.viewportSize
        // We have multiple use cases where crop is applied.
        // 1. LAYER use case we are cropping the image of the layer
        // 2. CANVAS use case we are cropping the canvas (to either be a zoom in on the project
        //    image or include additional empty space that will consume transparent pixels.
        // 3. CANVAS_SINGLE_LAYER use case we are cropping the image if the project constitutes of
        //    a single layer of the exact same size as the project canvas.
        val contentSize = when (cropState.cropMode) {
            // LAYER uses the raw texture size, while the canvas modes are first fitted to the
            // viewport.
            CropState.CropMode.LAYER -> getCropContentSize()
            CropState.CropMode.CANVAS,
            CropState.CropMode.CANVAS_SINGLE_LAYER -> getFittedContentSize()
        }
        // This centres the content, e.g. 1080x1080 content in a 1080x1920 viewport gets offset (0,
        // 420).
        val contentOffset = Point(
            (uiSize.width - contentSize.width) / 2f,
            (uiSize.height - contentSize.height) / 2f
        )
        val contentQuad = Quad.fromSize(contentSize.toSize())
            .translateBy(contentOffset)
            .translateBy(cropState.centreOffset.multiplyBySize(uiSize))
        // Zooming from the centre keeps the centred position.
        return contentQuad.scaleFromCentre(cropState.zoom, cropState.zoom)
    }

    fun getCropContentSize(): SizeF = when (cropState.cropMode) {
        CropState.CropMode.LAYER -> getLayerContent()
        CropState.CropMode.CANVAS,
        CropState.CropMode.CANVAS_SINGLE_LAYER -> getCanvasContent()
    }

    private fun getLayerContent(): SizeF {
        // LAYER mode without a selected layer throws IllegalStateException.
        val layer = checkNotNull(projectState.getSelectedLayer()) {
            "Crop cannot be activated when there is no selected layer"
        }
        return layer.properties.textureSize.toSizeF()
    }

    private fun getCanvasContent(): SizeF = projectState.getCanvasSize().toSizeF()

    /**
     * Resolves size for fitting in viewport. Inherits aspect ratio from [aspectRatio] and
     * fills viewport as much as possible without exceeding.
     */
    fun fitSizeToViewport(
        aspectRatio: Float,
        viewportSize: Size,
        contentSize: SizeF
    ): SizeF {
        val aspectSize = if (aspectRatio == 0f) {
            // if aspectRatio is zero then fit region to content.
            SizeF(contentSize.width / contentSize.height, 1f)
        } else {
            SizeF(aspectRatio, 1f)
        }

        val scaleX = viewportSize.width.toFloat() / aspectSize.width
        val scaleY = viewportSize.height.toFloat() / aspectSize.height
        // The smaller scale keeps both axes within the viewport, e.g. ratio 1 in 1080x1920 gives
        // scales 1080 and 1920, which results in 1080x1080.
        val scale = minOf(scaleX, scaleY)

        return aspectSize.scale(scale)
    }

    /**
     * Derives the scale relative to the crop content size required to meet the provided
     * [aspectRatio] as well as filling the viewport size.
     */
    fun computeZoomScale(aspectRatio: Float): Float {
        val contentSize = when (cropState.cropMode) {
            CropState.CropMode.LAYER -> getCropContentSize()
            CropState.CropMode.CANVAS,
            CropState.CropMode.CANVAS_SINGLE_LAYER -> getFittedContentSize()
        }
        val fitSize = fitSizeToViewport(aspectRatio, projectState.viewportSize, contentSize)
        // The larger axis ratio makes the scaled content cover the fitted size on both axes.
        return max(fitSize.width / contentSize.width, fitSize.height / contentSize.height)
    }

    /**
     * Computes the fitting content size relative to the viewport but still maintains content aspect
     * ratio.
     */
    fun getFittedContentSize(): SizeF {
        val contentSize = getCropContentSize()
        val aspectSize = SizeF(contentSize.width / contentSize.height, 1f)
        // This fits the content's own ratio the same way, e.g. 4000x3000 in 1080x1920 gives scales
        // 810 and 1920, which results in 1080x810.
        val scaleX = projectState.viewportSize.width / aspectSize.width
        val scaleY = projectState.viewportSize.height / aspectSize.height
        val scale = minOf(scaleX, scaleY)
        return aspectSize.scale(scale)
    }
}
