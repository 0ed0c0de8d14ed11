/*
 * Records the chosen dimension and a "choose_dimensions" ended event, then sets the uncrop crop
 * quad, zoom and center from the selected layer's texture size and the requested ratio. It then
 * asks the project to refresh. A ratio of 0, or one equal to the texture's own ratio, grows the
 * canvas by 4/3 around the origin. Any other ratio builds a quad of that ratio that covers the
 * canvas and moves it to the origin. A selected layer with a texture size must exist, or the call
 * throws.
 */
package com.dravelin.featureUncrop

import com.dravelin.analytics.delta_events.FeatureSubFeatureEndedWithChangeEvent
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.toolbar.UncropToolbarFactory
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.centerOffset
import com.dravelin.libMaths.clampToMaxSize
import com.dravelin.libMaths.getFitScale
import com.dravelin.libMaths.scaleAroundFocus
import com.dravelin.libMaths.toQuad
import com.dravelin.libState.ProjectState
import javax.inject.Inject
import kotlin.math.abs

class UncropAspectRatioUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val state: UncropState,
    private val analytics: UncropAnalytics
) {
    fun applyAspectRatio(ratio: UncropToolbarFactory.AspectRatio) {
        // Set before tracking, and before the layer check, so the dimension is stored even when
        // the call later throws.
        analytics.dimension = ratio.label

        analytics.analytics.track(
            FeatureSubFeatureEndedWithChangeEvent(
                assetType = null,
                featureUsageId = analytics.flowId?.uuid?.toString().orEmpty(),
                finalSliderValue = null,
                finalValueOfSlider = null,
                finalValue = ratio.label,
                subFeatureName = "choose_dimensions",
                subFeatureUsageDuration = analytics.parentFlowId?.getElapsedSeconds() ?: 0.0,
                subFeatureUsageId = analytics.parentFlowId?.uuid?.toString().orEmpty()
            )
        )

        val layer = projectState.selectedLayer
        // error throws IllegalStateException when there is no selected layer or it has no texture
        // size; the analytics event above has already been sent by then.
        val textureSize = layer?.properties?.textureSize
            ?: error("Can't set uncrop aspect ratio without selected layer")

        val canvasQuad = textureSize.toQuad()
        val desiredRatio = ratio.ratioValue

        // Worked case: a 1200×800 texture has ratio 1.5, so choosing 1.5 (within EPSILON) or 0
        // takes this branch, while 1.0 takes the else branch.
        if (desiredRatio == 0f || abs(desiredRatio - canvasQuad.width / canvasQuad.height) < EPSILON) {
            // Scale based on a magic number.
            val tentativeQuad = canvasQuad.scaleAroundFocus(1f + 1 / 3f, Point.zero)
            // With the 4/3 factor a 1200×800 canvas becomes about 1600×1067 before clamping.
            state.cropQuad = tentativeQuad.clampToMaxSize()
            val ratioScale = canvasQuad.getFitScale(state.cropQuad)
            val magicNumberScale = 0.75f
            state.zoom = magicNumberScale * ratioScale
            state.center = Point.zero
        } else {
            // The quad's shape carries the ratio (width desiredRatio, height 1), and its size is
            // fixed by the scale below.
            val maxSizeQuad = Quad(desiredRatio, 1f)
            // The minimum scale to make this fit in the source image.
            val scale = maxOf(
                canvasQuad.width / maxSizeQuad.width,
                canvasQuad.height / maxSizeQuad.height
            )
            // Center it in the source image.
            val centered = maxSizeQuad.translateBy(
                canvasQuad.centerOffset(maxSizeQuad)
            ).scaleFromCentre(scale, scale)
            // Shift the quad so that its top-left corner sits at the origin.
            val corrected =
                centered.translateBy(centered.topLeft.scale(-1f))
                    .clampToMaxSize()
            state.cropQuad = corrected
            val ratioScale = canvasQuad.getFitScale(state.cropQuad)
            // Unlike the first branch, the fit scale is used as the zoom without the 0.75 factor.
            state.zoom = ratioScale
            state.center = Point.zero
        }

        // Runs only after cropQuad, zoom and center are all set, so the refresh sees one
        // consistent state.
        projectState.requestRefresh()
    }

    companion object {
        /**
         * Tolerance for comparing the desired ratio with the texture's ratio.
         */
        private const val EPSILON = 0.001f
    }
}
