package com.dravelin.featureEditor.toolbar

import android.util.Size
import android.util.SizeF
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.CanvasAction
import com.dravelin.libMaths.Point
import com.dravelin.libUtil.extensions.exhaustive
import kotlin.math.roundToInt

/**
 * Implements the function type, so it can be passed wherever a (CanvasAction) -> Unit callback is
 * expected.
 */
class EditorToolbarFactoryCanvasActionHandler(private val receiver: EditorToolbarFactory) :
    (CanvasAction) -> Unit {

    override fun invoke(action: CanvasAction) {
        when (action) {
            CanvasAction.HFlipCanvas -> {
                val flipUseCase = receiver.flipUseCase
                val layers = flipUseCase.projectState.currentLayers.map { layer ->
                    val layoutInstructions = layer.properties.layoutInstructions
                    // Centers are mirrored as 1 - coordinate, e.g. x 0.2 becomes 0.8; rotation is
                    // mirrored too, e.g. 30 becomes 330, but 0 becomes 360.
                    val center = layoutInstructions.center
                    // Mirror the position horizontally and toggle the horizontal flip.
                    val instructions = layoutInstructions.copy(
                        center = Point(1.0f - center.x, center.y),
                        rotationInDegrees = 360.0f - layoutInstructions.rotationInDegrees,
                        flipHorizontally = !layoutInstructions.flipHorizontally
                    )
                    // The resolved layout is recomputed from the new instructions, so the two
                    // never disagree.
                    layer.copy(properties = layer.properties.laidOut(instructions, flipUseCase.projectState.getCanvasSize()))
                }
                // All layers are replaced in one history step.
                flipUseCase.projectState.replaceLayers(layers, "flip canvas")
            }
            CanvasAction.VFlipCanvas -> {
                val flipUseCase = receiver.flipUseCase
                val layers = flipUseCase.projectState.currentLayers.map { layer ->
                    val layoutInstructions = layer.properties.layoutInstructions
                    // Same as the horizontal flip, but mirrors y and toggles flipVertically.
                    val center = layoutInstructions.center
                    // Mirror the position vertically and toggle the vertical flip.
                    val instructions = layoutInstructions.copy(
                        center = Point(center.x, 1.0f - center.y),
                        rotationInDegrees = 360.0f - layoutInstructions.rotationInDegrees,
                        flipVertically = !layoutInstructions.flipVertically
                    )
                    layer.copy(properties = layer.properties.laidOut(instructions, flipUseCase.projectState.getCanvasSize()))
                }
                flipUseCase.projectState.replaceLayers(layers, "flip canvas")
            }
            // The canvas keeps its width and takes the ratio's height; Free leaves it as it is.
            is CanvasAction.ChangeAspectRatio -> receiver.flipUseCase.projectState.run {
                if (action.ratio.realValue > 0f) this@EditorToolbarFactoryCanvasActionHandler.setCanvasSize(Size(canvasSize.width, (canvasSize.width / action.ratio.realValue).roundToInt()))
            }
        }.exhaustive
    }

    /**
     * The canvas takes [size], as one step of the history, and the picture (the layers' bounds) is
     * fitted into it at its own aspect, centred: each layer's model size stays its share of the
     * canvas's pixels, and the fit goes into its scale and its place.
     */
    fun setCanvasSize(size: Size) = receiver.flipUseCase.projectState.run {
        val old = canvasSize
        val corners = currentLayers.flatMap { it.properties.quad.run { listOf(topLeft, topRight, bottomRight, bottomLeft) } }
        val left = corners.minOfOrNull { it.x } ?: 0f
        val top = corners.minOfOrNull { it.y } ?: 0f
        val right = corners.maxOfOrNull { it.x } ?: old.width.toFloat()
        val bottom = corners.maxOfOrNull { it.y } ?: old.height.toFloat()
        val fit = minOf(size.width / (right - left), size.height / (bottom - top))
        val layers = currentLayers.map { layer ->
            val instructions = layer.properties.layoutInstructions.run {
                copy(
                    scale = scale.scale(fit),
                    center = Point(
                        ((center.x * old.width - (left + right) / 2) * fit + size.width / 2f) / size.width,
                        ((center.y * old.height - (top + bottom) / 2) * fit + size.height / 2f) / size.height
                    ),
                    modelSize = SizeF(modelSize.width * old.width / size.width, modelSize.height * old.height / size.height)
                )
            }
            layer.copy(properties = layer.properties.laidOut(instructions, size))
        }
        replaceLayers(layers, "canvas size")
        setCanvasSize(size)
    }
}
