package com.dravelin.featureUncrop

import android.util.Size
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.libMaths.Point
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ResizingMode
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Due to the fact how the LayoutInstruction work, each uncrop action triggers a set of
 * additional calculations in order to tailor the layout instruction to the currently selected
 * layer.
 */
class UncropLayerProvider @Inject constructor(
    private val state: UncropState,
    private val resultsState: UncropResultsState,
    val projectState: ProjectState
) {

    /**
     * Creates an uncrop layer based on the current [UncropState.center], [UncropState.zoom],
     * [UncropState.cropQuad] and current project state.
     * This method only takes into account the setting of the state, not the workflow.
     */
    fun createUncropLayer(): Layer {
        // Throws IllegalStateException when no layer is selected, so the uncrop layer can only be
        // built while a layer is selected.
        val selectedLayer =
            checkNotNull(projectState.selectedLayer) { "Uncrop can't be activated where there is no selected layer" }

        val layerProperties = selectedLayer.properties

        // Crop quad sides are rounded to whole pixels, e.g. 1079.6 x 720.4 gives 1080 x 720.
        val viewportSize = run {
            val width = state.cropQuad.width.roundToInt()
            val height = state.cropQuad.height.roundToInt()
            Size(width, height)
        }
        // Fits the rounded crop size to the canvas size with ASPECT_FIT, then applies the resizing
        // to the layer texture size.
        val layerToWorld =
            BasisChanger(
                canvasSize = projectState.getCanvasSize(),
                viewPortSize = viewportSize,
                resizingMode = ResizingMode.ASPECT_FIT
            )
                .applyResizing(layerProperties.textureSize.toSizeF())

        // state.center is an offset from Point.center, so the default zero offset leaves the layer
        // at Point.center.
        val position = Point.center + state.center
        val scale = Point(state.zoom, state.zoom)
        // One instruction set serves as both input layout and post layout.
        val targetPostLayout = LayoutInstructions(scale, position, layerToWorld)
        val inputOutput = targetPostLayout

        // Rotation and blending are reset, while texture size and source carry over. isLocked
        // becomes true once any result exists.
        return selectedLayer.copy(
            properties = LayerProperties(
                order = 0,
                quad = inputOutput.toQuad(projectState.getCanvasSize()),
                layoutInstructions = inputOutput,
                layoutInstructions2 = targetPostLayout,
                blendingInstructions = BlendingInstructions(),
                textureSize = layerProperties.textureSize,
                source = layerProperties.source,
                // A layer made from AI results stays where the results put it.
                isLocked = resultsState.results.isNotEmpty()
            )
        )
    }
}
