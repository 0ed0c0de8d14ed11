package com.dravelin.featureEditor.usecase

import android.util.Size
import com.dravelin.common.render.DisposableResource
import com.dravelin.featureEditor.intercept.InterceptedProjectState
import com.dravelin.featureEditor.intercept.RenderModelFlow
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.RendererState
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ProjectState
import kotlinx.coroutines.flow.collectLatest

/**
 * Renders the project: every render model of the project, passed through the editor's render
 * interceptors, is drawn by [renderer]; the result stays in the renderer's state for the view.
 */
class RenderUseCase(
    private val projectState: ProjectState,
    val renderer: Renderer,
    private val rendererState: RendererState,
    private val interceptedProjectState: InterceptedProjectState,
    private val renderEngine: PLRenderEngine,
    viewportSize: Size,
) : DisposableResource {

    init {
        // Until its view has its size, the renderer draws at the project's viewport, the one the render models are laid
        // out for: a project already open (a link opening the editor over another) is drawn at once.
        renderer.setViewportSize(if (viewportSize.width > 0 && viewportSize.height > 0) viewportSize else projectState.viewportSize)
    }

    /**
     * The render view's laid-out size (EditorLayoutChangeListener): the project's viewport and the
     * renderer's. Its refresh is the editor's first, so the canvas and its overlay draw from the start.
     */
    fun onViewSizeChanged(size: Size) {
        if (size.width > 0 && size.height > 0) {
            projectState.viewportSize = size
            renderer.setViewportSize(size)
            projectState.requestRefresh()
        }
    }

    /** Suspends for as long as the project is observed; a newer model cancels an older render. */
    suspend fun observeAndRender() {
        RenderModelFlow(projectState.renderModelFlow, interceptedProjectState).collectLatest { model ->
            renderer.render(model)
        }
    }

    override fun dispose() {
        renderEngine.post {
            renderer.dispose()
            rendererState.texture = null
        }
    }
}
