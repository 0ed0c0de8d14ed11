/*
 * Replaces the render model while uncrop is enabled with a one-layer scene built from uncrop
 * state. While editing, or while a new result is processing, it renders the selected layer as
 * placed by UncropLayerProvider inside a canvas the size of the crop. Once a successful result
 * exists and processing has stopped, it renders the result texture alone at its own size. Both
 * paths need a selected layer in the project state.
 */
package com.dravelin.featureUncrop.intercept

import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.featureUncrop.UncropLayerProvider
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.results.UncropResult
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.fitWithin
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import com.dravelin.libUtil.extensions.setContentSize
import com.dravelin.libUtil.extensions.setContentViewportSize
import com.dravelin.libUtil.extensions.setViewportSize
import com.dravelin.libUtil.extensions.toSizeF
import android.util.Size
import javax.inject.Inject
import kotlin.math.roundToInt

class UncropInterceptor @Inject constructor(
    private val state: UncropState,
    private val projectState: ProjectState,
    private val layerProvider: UncropLayerProvider
) : Interceptor<RenderModel> {

    override fun isEnabled(): Boolean = state.enabled

    override fun intercept(input: RenderModel): RenderModel {

        // An earlier Success stays on screen only while nothing is processing; any other result,
        // including null, falls back to the editor view.
        return when (val results = state.result) {
            is UncropResult.Success -> {
                if (state.isProcessing) createEditorState()
                else createResultViewState(results)
            }
            else -> createEditorState()
        }
    }

    private fun createResultViewState(results: UncropResult.Success): RenderModel {
        val modelSize = layerProvider.projectState.getCanvasSize()

        // No resizing mode is passed, so BasisChanger's default applies, and the viewport equals
        // the result texture size.
        val newLayerToWorld =
            BasisChanger(
                canvasSize = modelSize,
                viewPortSize = results.textureSize
            )
                .applyResizing(results.textureSize.toSizeF())

        val instructions = LayoutInstructions(modelSize = newLayerToWorld)

        // Throws if no layer is selected. Only its uuid is kept, so the result takes over that
        // layer's identity while texture and placement come from the result.
        val uncropLayer = layerProvider.projectState.selectedLayer!!
        val inputOutput = instructions

        val newResultLayer = Layer(
            uuid = uncropLayer.uuid,
            textureUuid = results.textureUuid,
            properties = LayerProperties(
                order = 0,
                quad = inputOutput.toQuad(modelSize),
                layoutInstructions = inputOutput,
                layoutInstructions2 = instructions,
                blendingInstructions = BlendingInstructions(),
                textureSize = results.textureSize,
                source = LayerSource.AI,
                isLocked = true
            )
        )

        val contentSize = newResultLayer.properties.textureSize
        val viewportSize = projectState.getCanvasSize()

        val navModel = NavigationModel()
            .setViewportSize(viewportSize)
            .setContentSize(contentSize)
            .setContentViewportSize(viewportSize)

        val filteredLayers = listOf(newResultLayer)

        // The result texture rectangle is fitted within the preview area to place the canvas on
        // screen.
        val contentViewport = Quad.fromSize(contentSize).fitWithin(projectState.previewQuad)

        return RenderModel(
            layersList = filteredLayers,
            canvasQuad = contentViewport,
            canvasSize = contentSize,
            navigationModel = navModel
        )
    }

    private fun createEditorState(): RenderModel {
        val selectedLayer =
            checkNotNull(projectState.selectedLayer) { "Uncrop can't be activated where there is no selected layer" }

        val layerProperties = selectedLayer.properties

        // The rounded crop size in pixels becomes the canvas size, e.g. a 1079.6 by 720.4 crop
        // gives 1080 by 720, matching the rounding UncropLayerProvider uses for its viewport.
        val viewportSize = run {
            val width = state.cropQuad.width.roundToInt()
            val height = state.cropQuad.height.roundToInt()
            Size(width, height)
        }

        val modelSize = viewportSize

        // Navigation still measures content by the original layer texture, not by the crop.
        val navigationModel = NavigationModel()
            .setViewportSize(projectState.getCanvasSize())
            .setContentSize(layerProperties.textureSize)
            .setContentViewportSize(projectState.getCanvasSize())

        val filteredLayers = listOf(layerProvider.createUncropLayer())

        // The crop quad, fitted within the preview area, sets where the canvas appears.
        val contentViewport = state.cropQuad.fitWithin(projectState.previewQuad)

        return RenderModel(
            layersList = filteredLayers,
            canvasQuad = contentViewport,
            canvasSize = modelSize,
            navigationModel = navigationModel
        )
    }
}
