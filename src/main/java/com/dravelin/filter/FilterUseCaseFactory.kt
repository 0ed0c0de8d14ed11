package com.dravelin.filter

import com.dravelin.common.render.DisposableResource
import com.dravelin.featureRenderer.Renderer
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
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
