/*
 * Forwards posting, blocking execution, GPU queries and teardown to the RenderEngine singleton,
 * and exposes the render executor as a coroutine dispatcher.
 */
package com.dravelin.libRender.engine

import com.dravelin.common.render.RenderEngine
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import unnamed.RenderExecutor

internal class DefaultRenderEngine @Inject constructor() : PLRenderEngine {

    private val executor = RenderExecutor.INSTANCE
    private val renderEngine
        get() = RenderEngine.getInstance()


    override fun post(block: () -> Unit) {
        renderEngine.post { block() }
    }

    override fun <T> execute(block: () -> T): T {
        var result: T? = null
        // runAndWait blocks until the block has run, so result is set before the return. If T is
        // nullable and the block returns null, the !! throws.
        renderEngine.runAndWait { result = block() }
        return result!!
    }

    override fun getVersion(): Int = renderEngine.getGpuInfo().glVersion

    override fun getMaxTextureSize(): Int = renderEngine.getGpuInfo().maxTextureSize

    /**
     * Each call wraps the executor in a new dispatcher object.
     */
    override fun getDispatcher(): CoroutineDispatcher = executor.asCoroutineDispatcher()

    @Suppress("SwallowedException")
    override fun release() {
        renderEngine.finish()

        val surfaceManager = renderEngine.gpuContext

        // The surface is released only when it exists and is valid. A RuntimeException is rethrown
        // with the surface and error text in its message, not as a cause.
        surfaceManager.surface?.takeIf { it.isValid }?.let { surface ->
            try {
                surfaceManager.releaseSurface()
            } catch (e: RuntimeException) {
                throw IllegalStateException("surface: $surface $e")
            }
        }
    }


}
