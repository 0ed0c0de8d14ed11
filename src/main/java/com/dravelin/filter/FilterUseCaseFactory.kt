package com.dravelin.filter

import com.dravelin.common.render.DisposableResource
import com.dravelin.featureRenderer.Renderer
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType
import javax.inject.Inject

/**
 * Factory of the filter feature.
 *
 * When the factory is disposed, the renderer is disposed through the render engine and the
 * cache is cleared.
 */
class FilterUseCaseFactory @Inject constructor(
        private val projectState: ProjectState,
        private val renderer: Renderer,
        private val renderEngine: PLRenderEngine,
        private val analytics: EditorAnalytics,
        private val featureNavigationState: FeatureNavigationState,
        private val loadingUseCase: LoadingUseCase
) : DisposableResource {

    private var currentLayer: Layer? = null
    private val cache = LinkedHashMap<Any, Any>()

    /**
     * The view model of the chosen filter, kept per filter for as long as the same layer stays
     * selected; any other tool, or another layer, empties the cache.
     */
    fun getFeatureViewModel(type: ToolbarItemType?, data: Any?, layer: Layer?): FeatureViewModel? {
        if (layer != currentLayer) {
            cache.clear()
            currentLayer = layer
        }
        if (layer == null || type !is ToolItemType.FilterItemSelectable && type != ToolItemType.FilterItemNone) {
            cache.clear()
            return null
        }
        return cache.getOrPut(type) {
            when (type) {
                is ToolItemType.FilterItemSelectable -> FilterFeatureViewModel(
                    type.item, projectState, renderer, data as? FilterUseCaseData, analytics, loadingUseCase
                )
                else -> FilterNoneFeatureViewModel(projectState, data as? FilterUseCaseData, analytics)
            }
        } as FeatureViewModel
    }

    override fun dispose() {
        // Disposal is posted to the render engine rather than called here, so the renderer is
        // released when the engine runs the posted task, possibly after this method returns.
        renderEngine.post {
            renderer.dispose()
        }
        // Cleared at once, without waiting for the posted renderer disposal.
        cache.clear()
    }
}
