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
     * Starts null and nothing in this class assigns it, so every reader must handle null.
     */
    var viewModel: CutoutFeatureViewModel? = null

    /**
     * Only the renderer is released here. The other injected dependencies and viewModel are left
     * as they are, so anything else holding them must release them itself.
     */
    override fun dispose() {
        renderer.dispose()
    }
}
