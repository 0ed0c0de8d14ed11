/*
 * Animates the zoom so that one layer fills the preview, then undoes it. `focus` writes the
 * behaviours and the focused layer into `LayerFocusState`, and saves the current zoom and the
 * layer's rotation. It then drives `LayerFocusAnimation`, whose frames write zoom, opacity and
 * transition duration and request a refresh. `unfocus` plays the reverse from the saved values, so
 * it relies on an earlier `focus` call.
 */
package com.dravelin.libFocus

import com.dravelin.libFocus.LayerFocusState.OverlayBehaviour
import com.dravelin.libFocus.LayerFocusState.PostFocusBehaviour
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.getFitScale
import com.dravelin.libMaths.insetBy
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libZoom.ZoomDiff
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject

class LayerFocusUseCase @Inject constructor(
    private val state: LayerFocusState,
    private val zoom: ZoomState,
    private val projectState: ProjectState
) {

    /**
     * Zoom to return to on `unfocus` or with `DEACTIVATE`; it is scale 1 with zero offset until
     * `focus` runs.
     */
    private var preFocusZoom: ZoomDiff = ZoomDiff(1.0f, Point.zero)
    /**
     * Focused zoom saved under `ACTIVE_SINGLE_LAYER`, because the live zoom is reset right after.
     */
    private var postFocusZoom: ZoomDiff = ZoomDiff(1.0f, Point.zero)
    private var rotation: Float = 0.0f

    fun focus(
        layer: Layer,
        margin: Float = 0.0f,
        postFocusBehaviour: PostFocusBehaviour = PostFocusBehaviour.DEACTIVATE,
        overlayBehaviour: OverlayBehaviour = OverlayBehaviour.ALWAYS_HIDE,
        then: () -> Unit = {}
    ) {
        state.postFocusBehaviour = postFocusBehaviour
        state.overlayBehaviour = overlayBehaviour
        state.focusedLayerId = layer.uuid
        state.enabled = true
        val properties = layer.properties
        val layoutInstructions = properties.layoutInstructions

        preFocusZoom = zoom.diff
        rotation = layoutInstructions.rotationInDegrees

        // A larger margin insets the preview quad more, which leaves less room for the layer quad.
        val scale = properties.quad.getFitScale(projectState.previewQuad.insetBy(margin, 0.0f))

        state.animating = true

        // The target offset is (`Point.center` minus the layer center) times the scale: a layer
        // 0.25 right of center at scale 2 gives an x offset of -0.5.
        LayerFocusAnimation.animate(
            preFocusZoom.scale,
            scale,
            preFocusZoom.offset,
            Point.center.minus(layoutInstructions.center).scale(scale),
            layoutInstructions.rotationInDegrees,
            0.0f,
            { zoomScale, offset, transition, opacity ->
                zoom.diff = ZoomDiff(zoomScale, offset)
                state.opacity = opacity
                state.transitionDuration = transition
                projectState.requestRefresh()
            },
            {
                state.animating = false

                // Behaviours other than these two leave the focused zoom and the enabled flag in
                // place.
                if (postFocusBehaviour == PostFocusBehaviour.DEACTIVATE) {
                    state.enabled = false
                    zoom.diff = preFocusZoom
                }
                if (postFocusBehaviour == PostFocusBehaviour.ACTIVE_SINGLE_LAYER) {
                    postFocusZoom = zoom.diff
                    zoom.reset()
                }
                then()
            }
        )
    }

    fun unfocus() {
        // Restores the zoom stored when focus ended, so the reverse animation starts from it and
        // not from the reset zoom.
        if (state.postFocusBehaviour == PostFocusBehaviour.ACTIVE_SINGLE_LAYER) {
            zoom.diff = postFocusZoom
        }
        state.animating = true

        LayerFocusAnimation.animate(
            zoom.diff.scale,
            preFocusZoom.scale,
            zoom.diff.offset,
            preFocusZoom.offset,
            0.0f,
            rotation,
            { zoomScale, offset, transition, opacity ->
                zoom.diff = ZoomDiff(zoomScale, offset)
                // opacity runs backwards while unfocusing
                state.opacity = 1.0f - opacity
                state.transitionDuration = transition
                projectState.requestRefresh()
            },
            {
                state.animating = false
                state.enabled = false
                zoom.diff = preFocusZoom
            }
        )
    }
}
