package com.dravelin.featureEditor.toolbar

import android.util.Size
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
                    layer.copy(
                        properties = layer.properties.copy(
                            quad = instructions.toQuad(flipUseCase.projectState.getCanvasSize()),
                            layoutInstructions = instructions
                        )
                    )
                }
                // All layers are replaced in one history step.
                flipUseCase.projectState.replaceLayers(layers, "flip canvas")
            }
            CanvasAction.VFlipCanvas -> {
                val flipUseCase = receiver.flipUseCase
                val layers = flipUseCase.projectState.currentLayers.map { layer ->
                    val layoutInstructions = layer.properties.layoutInstructions
                    // Same as the horizontal flip, but mirrors y and toggles verticalFlip.
                    val center = layoutInstructions.center
                    // Mirror the position vertically and toggle the vertical flip.
                    val instructions = layoutInstructions.copy(
                        center = Point(center.x, 1.0f - center.y),
                        rotationInDegrees = 360.0f - layoutInstructions.rotationInDegrees,
                        flipVertically = !layoutInstructions.flipVertically
                    )
                    layer.copy(
                        properties = layer.properties.copy(
                            quad = instructions.toQuad(flipUseCase.projectState.getCanvasSize()),
                            layoutInstructions = instructions
                        )
                    )
                }
                flipUseCase.projectState.replaceLayers(layers, "flip canvas")
            }
            // The canvas keeps its width and takes the ratio's height; Free leaves it as it is.
            is CanvasAction.ChangeAspectRatio -> receiver.flipUseCase.projectState.run {
                if (action.ratio.realValue > 0f) setCanvasSize(Size(canvasSize.width, (canvasSize.width / action.ratio.realValue).roundToInt()))
            }
        }.exhaustive
    }
}
