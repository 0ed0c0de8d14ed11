package com.dravelin.featureRenderer.preprocess

import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Responsible for executing any pre-processing tasks required for Features (such as segmentation)
 * when editing.
 *
 */
@Singleton
class PreProcessorUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val renderEngine: PLRenderEngine,
    private val pipeProvider: Provider<PreProcessorPipe>
) {
    private var pipe: PreProcessorPipe? = null
    /** The pre-processing editor's: active while that editor is (EditorViewModel.onCleared reads it). */
    var scope: CoroutineScope? = null
        private set

    /**
     * The scope is cancelled before disposal so no new launch reaches a pipe that is being
     * disposed. A cleared editor's scope is already cancelled: an active one is a newer editor's
     * (an editor opened before the last is cleared, as a link does over an editor), kept with its pipe.
     */
    suspend fun onCleared() {
        if (scope?.isActive == true) return
        scope?.cancel()
        withContext(renderEngine.dispatcher) {
            if (scope?.isActive == true) return@withContext
            pipe?.dispose()
            pipe = null
        }
    }

    suspend fun preProcess() {
        // Inherits the caller's context, so cancelling the caller also cancels launched work.
        scope = CoroutineScope(coroutineContext)

        // The old pipe is disposed and replaced on the render dispatcher, where it runs its work.
        withContext(renderEngine.dispatcher) {
            pipe?.dispose()
            pipe = pipeProvider.get()
        }

        // Suspends until the flow ends or the caller is cancelled. It only launches when the
        // reason asks, no processors exist yet, and the texture changed.
        projectState.preProcessEvents.collect { model ->
            if (
                model.reason.shouldPreProcess &&
                model.current.processors.isEmpty() &&
                model.previous?.textureUuid != model.current.textureUuid
            ) {
                scope?.launch {
                    pipe!!.preProcess(
                        PreProcessor.Params(
                            model.current.textureUuid,
                            model.reason,
                            model.previous?.textureUuid
                        )
                    )
                }
            }
        }
    }

    /**
     * Re-runs the named processors whose stored result for [layer] is retryable.
     */
    fun applyProcessors(layer: Layer, processorNames: List<String>) {
        // Throws NullPointerException unless preProcess has created the pipe.
        val pipe = pipe!!
        val uuid = layer.textureUuid
        pipe.processors.filter { processorNames.contains(it.name) }.forEach { processor ->
            pipe.store.getResult(uuid, processor.name).let { result ->
                result?.status?.let {
                    if (it.retryable) {
                        // Skips missing results and non-retryable statuses. pipe.preProcess checks
                        // every registered processor for these params.
                        pipe.preProcess(result.params)
                    }
                }
            }
        }
    }
}
