/*
 * Rewrites each render model while the shared LayerFocusState is enabled. During the focus
 * animation, or when the post-focus behaviour is not ACTIVE_SINGLE_LAYER, all layers are kept and
 * every layer except the focused one is dimmed. Otherwise, the model is rebuilt to hold only the
 * focused layer, reset to fill the canvas. Both paths paint a solid black background and choose
 * overlay drawing through isOverlayVisible.
 */
package com.dravelin.libFocus

import android.graphics.Color

import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libMaths.Point
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import com.dravelin.libUtil.extensions.toSizeF

import javax.inject.Inject

class LayerFocusInterceptor @Inject constructor(
        private val projectState: ProjectState, private val state: LayerFocusState
) : Interceptor<RenderModel> {

    override fun isEnabled(): Boolean {
        return state.enabled
    }

    override fun intercept(input: RenderModel): RenderModel {
        return if (state.animating || state.postFocusBehaviour != LayerFocusState.PostFocusBehaviour.ACTIVE_SINGLE_LAYER) {
            val layers = input.layersList.map {
                val blendingInstructions = if (it.uuid == state.focusedLayerId) {
                    it.properties.blendingInstructions
                } else {
                    // Opacity is multiplied, not replaced: a layer at 0.8 with state opacity 0.5
                    // draws at 0.4. The focused layer keeps its own blending.
                    it.properties.blendingInstructions.copy(opacity = it.properties.blendingInstructions.opacity * state.opacity)
                }
                val layoutInstructions = if (it.uuid == state.focusedLayerId) {
                    it.properties.layoutInstructions.copy(rotationInDegrees = state.transitionDuration)
                } else {
                    it.properties.layoutInstructions
                }
                // The quad is recomputed from the updated layout instructions and the project's
                // canvas size, so the drawn geometry matches the new layout.
                it.copy(properties = it.properties.copy(
                        quad = layoutInstructions.toQuad(projectState.canvasSize),
                        layoutInstructions = layoutInstructions,
                        blendingInstructions = blendingInstructions
                ))
            }
            input.copy(layersList = layers, canvasBackground = RenderModel.CanvasBackground.Solid(Color.valueOf(Color.BLACK)), drawOverlay = isOverlayVisible(input))
        } else {
            // Precondition: the input must contain a layer whose uuid equals focusedLayerId,
            // because first throws NoSuchElementException otherwise.
            val layer = input.layersList.first { it.uuid == state.focusedLayerId }
            val layerScaleX = layer.properties.textureSize
            val canvasScale = projectState.canvasSize
            // The layer's texture size is resized through a BasisChanger built with the canvas
            // size, and the result becomes the model size below.
            val basisChanger = BasisChanger(layerScaleX, canvasScale)
            val applicableSize = basisChanger.applyResizing(layerScaleX.toSizeF())

            // Scale one, centred and unrotated, so the layer drops its own placement in the
            // project.
            val layoutInstructions = layer.properties.layoutInstructions.copy(scale = Point.one, center = Point.center, modelSize = applicableSize, rotationInDegrees = 0f)

            val newLayer = layer.copy(properties = layer.properties.copy(
                    order = 0,
                    quad = layoutInstructions.toQuad(projectState.canvasSize),
                    layoutInstructions = layoutInstructions))
            // The new model holds only this layer at order 0. It uses the layer's quad as the
            // canvas quad, its texture size as the canvas size, and a fresh NavigationModel.
            RenderModel(layersList = listOf(newLayer), canvasQuad = newLayer.properties.quad, canvasSize = newLayer.properties.textureSize,
                    navigationModel = NavigationModel(), canvasBackground = RenderModel.CanvasBackground.Solid(Color.valueOf(Color.BLACK)),
                    drawOverlay = isOverlayVisible(input)
            )
        }
    }

    /**
     * KEEP_THE_SAME passes the input flag through, HIDE_WHILST_ANIMATING hides the overlay only
     * while animating, and ALWAYS_HIDE always hides it.
     */
    private fun isOverlayVisible(input: RenderModel): Boolean {
        return when (state.overlayBehaviour) {
            LayerFocusState.OverlayBehaviour.KEEP_THE_SAME -> input.drawOverlay
            LayerFocusState.OverlayBehaviour.HIDE_WHILST_ANIMATING -> if (state.animating) false else input.drawOverlay
            LayerFocusState.OverlayBehaviour.ALWAYS_HIDE -> false
        }
    }

}
