/*
 * Builds and caches the view model behind each adjust toolbar item, for one layer and segmentation
 * at a time. getOrCreateViewModel drops the cache when either of these changes, then returns a
 * cached entry or creates one. Each slider wraps the shared Adjust view model, fetched through
 * adjustViewModel, which calls getOrCreateViewModel again so that the Adjust entry is created and
 * cached before the slider. The start-feature analytics event is sent once, until a null layer,
 * null type or unrecognised type resets it.
 */
package com.dravelin.adjust.toolbar

import com.dravelin.common.render.DisposableResource
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightUseCase
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType
import javax.inject.Inject

class AdjustToolbarFactory @Inject constructor(
    private val projectState: ProjectState,
    private val renderer: Renderer,
    private val segmentationUseCase: SegmentationUseCase,
    private val segmentationHighlightUseCase: SegmentationHighlightUseCase,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val analytics: EditorAnalytics,
    private val renderEngine: PLRenderEngine,
) : DisposableResource {
    /**
     * Holds the Adjust parent plus any slider view models for the current layer and segmentation;
     * a null type returns before insertion, so a null key is never stored.
     */
    private val viewModels = LinkedHashMap<ToolbarItemType?, FeatureViewModel>()
    private var currentLayer: Layer? = null
    private var currentSegmentation: Segmentation? = null
    /**
     * Keeps the start-feature event to one send until one of the reset paths clears it.
     */
    private var analyticsSent: Boolean = false

    fun getOrCreateViewModel(
        type: ToolbarItemType?,
        data: Any?,
        layer: Layer?,
        segmentation: Segmentation?
    ): FeatureViewModel? {
        if (currentLayer != layer) {
            viewModels.clear()
            currentLayer = layer
        }
        // Segmentation is compared by identity, so a new but equal instance still clears the
        // cache.
        if (currentSegmentation !== segmentation) {
            viewModels.clear()
            currentSegmentation = segmentation
        }
        // A cache hit returns before the analytics and null checks below.
        viewModels[type]?.let { return it }
        // Fires only when Adjust is requested on an empty cache. Example: asking for Brightness
        // first skips this, but its adjustViewModel call re-enters with Adjust while the cache is
        // still empty, so the event is sent then.
        if (layer != null && viewModels.isEmpty() &&
            type is AdjustToolItemType.Adjust && !analyticsSent
        ) {
            analytics.startFeature("adjust", 0, layer.uuid, "main_toolbar")
            analyticsSent = true
        }
        // With no layer or no type, the cache is emptied and the event is armed again for the next
        // Adjust request.
        if (layer == null || type == null) {
            viewModels.clear()
            analyticsSent = false
            return null
        }
        val viewModel: FeatureViewModel? = when (type) {
            AdjustToolItemType.Adjust -> {
                AdjustFeatureViewModel(
                    projectState,
                    renderer,
                    segmentationUseCase,
                    segmentationHighlightUseCase,
                    preProcessorUseCase,
                    loadingUseCase,
                    analytics,
                )
            }
            AdjustToolItemType.Brightness ->{
                // Re-enters with the same layer and segmentation, so nothing is cleared and Adjust
                // is reused or created. Every slider branch needs data to be an AdjustUseCaseData,
                // or the cast throws ClassCastException.
                var adjustViewModel = adjustViewModel(layer!!)
                BrightnessFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Sharpen ->{
                var adjustViewModel = adjustViewModel(layer!!)
                SharpenFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Contrast ->{
                var adjustViewModel = adjustViewModel(layer!!)
                ContrastFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Exposure ->{
                var adjustViewModel = adjustViewModel(layer!!)
                ExposureFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Hue ->{
                var adjustViewModel = adjustViewModel(layer!!)
                HueFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Saturation ->{
                var adjustViewModel = adjustViewModel(layer!!)
                SaturationFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Tint ->{
                var adjustViewModel = adjustViewModel(layer!!)
                TintFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Temperature ->{
                var adjustViewModel = adjustViewModel(layer!!)
                TemperatureFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Shadows ->{
                var adjustViewModel = adjustViewModel(layer!!)
                ShadowsFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Highlights ->{
                var adjustViewModel = adjustViewModel(layer!!)
                HighlightsFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Grain ->{
                var adjustViewModel = adjustViewModel(layer!!)
                GrainFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Fade ->{
                var adjustViewModel = adjustViewModel(layer!!)
                FadeFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Structure ->{
                var adjustViewModel = adjustViewModel(layer!!)
                StructureFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            AdjustToolItemType.Fine ->{
                var adjustViewModel = adjustViewModel(layer!!)
                FineFeatureViewModel(adjustViewModel, data as AdjustUseCaseData)
            }
            else -> {
                // Any other item type resets the same way as a missing layer or type.
                viewModels.clear()
                analyticsSent = false
                null
            }
        }
        if (viewModel != null) {
            viewModels[type] = viewModel
        }
        return viewModel
    }

    override fun dispose() {
        // Renderer disposal goes through the render engine's post rather than running here, while
        // the cache clears at once.
        renderEngine.post { renderer.dispose() }
        viewModels.clear()
    }

    /**
     * The cast holds because only the Adjust branch stores an entry under the Adjust type.
     */
    private fun adjustViewModel(layer: Layer) =
        getOrCreateViewModel(
            AdjustToolItemType.Adjust,
            null,
            layer,
            this.currentSegmentation
        ) as AdjustFeatureViewModel
}
