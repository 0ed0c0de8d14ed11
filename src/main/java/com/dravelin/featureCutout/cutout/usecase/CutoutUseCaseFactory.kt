/*
 * Builds the cut-out feature's view model from injected dependencies and caches it. The model is
 * returned only while the chosen toolbar item is a cut-out type. Any other item, or null, clears
 * the cache, so the next cut-out selection builds a new model from scratch. Disposing the factory
 * releases the renderer.
 */
package com.dravelin.featureCutout.cutout.usecase

import com.dravelin.common.render.DisposableResource
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureCutout.cutout.CutoutState
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ProjectState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.editor.EditorAnalytics

import com.dravelin.featureCutout.cutout.CutoutToolbarType
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType
import javax.inject.Inject

class CutoutUseCaseFactory @Inject constructor(
    val layerBrushUseCase: LayerBrushUseCase,
    val brushState: BrushState,
    val cutoutState: CutoutState,
    val renderer: Renderer,
    val projectState: ProjectState,
    val analytics: EditorAnalytics,
    val renderEngine: PLRenderEngine,
    val segmentationUseCase: SegmentationUseCase,
    val preProcessorUseCase: PreProcessorUseCase,
    val loadingUseCase: LoadingUseCase,
    val featureNavigationState: FeatureNavigationState
) : DisposableResource {
    /**
     * The cut-out session's view model: built when a cut-out tool is chosen, kept while one of
     * them stays chosen, and dropped when another tool is.
     */
    var viewModel: CutoutFeatureViewModel? = null

    fun getFeatureViewModel(type: ToolbarItemType?): CutoutFeatureViewModel? {
        // A null type also fails the `is` check, so deselecting every tool clears the cached model
        // as well.
        if (type !is CutoutToolbarType) {
            viewModel = null
            return null
        }
        // The cached instance is reused across consecutive cut-out selections, so switching
        // between two cut-out tools keeps one model.
        return viewModel ?: CutoutFeatureViewModel(
            layerBrushUseCase, brushState, cutoutState, renderer, projectState, analytics,
            featureNavigationState, renderEngine, segmentationUseCase, preProcessorUseCase, loadingUseCase
        ).also { viewModel = it }
    }

    /**
     * Frees the renderer that this factory passes into every model it builds.
     */
    override fun dispose() {
        renderer.dispose()
    }
}
