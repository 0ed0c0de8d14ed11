/*
 * When the layer feature is active, appends to the render model a copy of the selected layer that
 * is enlarged and carries an outline and a white transformer frame. It finds the rendered layer by
 * uuid. The input is returned unchanged if no layer is selected, the layer is not rendered or is
 * locked, drawOverlay is false, or the overlay mode of the current reason is NONE. Padding and
 * outline widths are divided by the layer's x scale, so they stay a fixed number of screen pixels.
 */
package com.dravelin.featureEditor.intercept

import androidx.compose.runtime.internal.StabilityInferred
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libMaths.Point
import com.dravelin.libProcessor.preprocess.OverlayMode
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.Outline
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import com.dravelin.libUtil.extensions.dpToPx
import javax.inject.Inject
import kotlin.math.absoluteValue

/**
 * This interceptor is responsible for adding a selected layer overlay to the render model.
 */
@StabilityInferred(parameters = 0)
class SelectedLayerOverlayInterceptor @Inject constructor(
    private val projectState: ProjectState,
    private val activeFeature: ActiveFeature
) : Interceptor<RenderModel> {

    override fun isEnabled(): Boolean {
        return activeFeature.currentFeature == Feature.LAYER
    }

    override fun intercept(input: RenderModel): RenderModel {
        return projectState.selectedLayer?.let { layer ->
            input.layersList.find { it.uuid == layer.uuid }
        }?.let { renderedLayer ->
            if (input.drawOverlay && !renderedLayer.properties.isLocked &&
                projectState.currentReason.overlayMode != OverlayMode.NONE
            ) {
                val scale = renderedLayer.properties.layoutInstructions.scale
                // For example, if dpToPx(8f) gives 16 and scale.x is -2, transformerPadding is 8.
                // absoluteValue keeps a mirrored scale from making the padding negative.
                val transformerPadding = dpToPx(8f) / scale.x.absoluteValue
                val paddedWidth = renderedLayer.properties.textureSize.width + transformerPadding / 2
                val paddedHeight = renderedLayer.properties.textureSize.height + transformerPadding / 2
                val overlaySize = Vector2(
                    //This will ensure always 8dp around the image
                    transformerPadding.div(paddedWidth),
                    transformerPadding.div(paddedHeight)
                )

                // The outline width is converted the same way as the padding, using the x scale
                // for both axes.
                val outlineWidth = dpToPx(2f) / scale.x.absoluteValue
                val outlineSize = Vector2(
                    //This will ensure always 2dp around the image
                    outlineWidth.div(paddedWidth),
                    outlineWidth.div(paddedHeight)
                )

                val selectedLayerOverlay = renderedLayer.properties.outline.copy(
                    isActive = true,
                    outlineSize = outlineSize,
                    transformerSize = overlaySize,
                    transformerColor = Outline.WHITE
                )

                // This is the scale factor that widens the layer to make room for the padding. A
                // width of 100 with padding 8 gives paddedWidth 104 and a factor of 112/104, about
                // 1.077.
                val zeroCenteredQuad = Point(
                    (transformerPadding + paddedWidth) / paddedWidth,
                    (transformerPadding + paddedHeight) / paddedHeight
                )

                val overlaidRenderedLayer = renderedLayer.copy(
                    properties = renderedLayer.properties.copy(
                        layoutInstructions = renderedLayer.properties.layoutInstructions.copy(
                            scale = scale.multiply(zeroCenteredQuad)
                        ),
                        outline = selectedLayerOverlay
                    )
                )
                // The overlay copy is appended after every existing layer, so the original layer
                // stays in the list and the copy is last.
                input.copy(layersList = input.layersList + overlaidRenderedLayer)
            } else {
                input
            }
        } ?: input
    }
}
