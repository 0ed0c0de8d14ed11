/*
 * Runs a fixed, ordered set of preprocessors for a texture on the render engine's dispatcher and
 * records their results in a shared store keyed by texture uuid. A processor that can run stores
 * an in-flight result first, then its final result. That final result is pushed forward to later
 * textures that chain back to this one. A processor that cannot run but still needs a result
 * inherits the previous texture's stored result. dispose cancels pending work before releasing the
 * processors.
 */
package com.dravelin.featureRenderer.preprocess

import com.dravelin.libAdjust.AdjustPreprocessor
import com.dravelin.libAutoAdjust.AutoAdjustPreProcessor
import com.dravelin.libFilter.FilterPreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libRender.engine.DefaultRenderEngine
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libSegmentation.process.SegmentationPreProcessor
import com.dravelin.libSkyReplacement.SkyReplacementPreProcessor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PreProcessorPipe @Inject constructor(
    val store: PreProcessorResultStore,
    adjustPreProcessor: AdjustPreprocessor,
    autoAdjustPreProcessor: AutoAdjustPreProcessor,
    filterPreProcessor: FilterPreProcessor,
    segmentationPreProcessor: SegmentationPreProcessor,
    skyReplacementPreProcessor: SkyReplacementPreProcessor,
    renderEngine: PLRenderEngine
) : AutoDisposableResource() {
    val processors = mutableListOf<PreProcessor>()
    /**
     * The cast means the injected engine must be a DefaultRenderEngine, or construction fails.
     */
    val scope = CoroutineScope((renderEngine as DefaultRenderEngine).dispatcher)

    /**
     * Insertion order sets the order in which preProcess checks processors and launches their
     * jobs.
     */
    init {
        addProcessor(adjustPreProcessor)
        addProcessor(autoAdjustPreProcessor)
        addProcessor(filterPreProcessor)
        addProcessor(skyReplacementPreProcessor)
        addProcessor(segmentationPreProcessor)
    }

    fun preProcess(params: PreProcessor.Params) {
        processors.forEach { processor ->
            if (processor.canProcess(params)) {
                // Launches without waiting, so preProcess returns before any processing finishes.
                scope.launch {
                    // The in-flight result lets readers see a pending entry for this uuid while
                    // process runs.
                    store.storeResult(
                        params.textureUuid,
                        processor.createInFlightResult(params)
                    )

                    processor.process(params).also {
                        store.storeResult(params.textureUuid, it)
                        propagateResult(processor, it)
                    }
                }
            } else if (processor.requiresProcessing(params)) {
                // Reuse the previous texture's result when there is one
                params.previousTextureUuid?.let {
                    (store.getResult(it, processor.name)).also {
                        // Copying with the new params re-targets the old result to this texture;
                        // with no prior result, a placeholder is stored, and with no previous uuid
                        // nothing is stored.
                        it?.copy(params = params)?.also {
                            store.storeResult(params.textureUuid, it)
                        } ?: store.storeResult(
                            params.textureUuid,
                            processor.createInFlightResult(params)
                        )
                    }
                }
            }
        }
    }

    override fun dispose() {
        // Cancelling first stops launched jobs before the base class releases the processors they
        // use.
        scope.cancel()
        super.dispose()
    }

    private fun addProcessor(processor: PreProcessor) {
        processors.add(processor)
        // track hands the processor to the AutoDisposableResource base, which super.dispose()
        // relies on.
        track(processor)
    }

    /**
     * Walks forward along the chain: with A then B then C, a result on A is copied to B, then to
     * C. It stops at a texture with no stored result or one that no longer requires processing.
     * Recursion depth equals the chain length.
     */
    private fun propagateResult(processor: PreProcessor, result: PreProcessorResult) {
        val current = result.params.textureUuid
        val previous = store.findUuidByPreviousTexture(current, processor.name)
        previous?.let {
            store.getResult(it, processor.name)?.let { previousResult ->
                if (processor.requiresProcessing(previousResult.params)) {
                    result.copy(params = previousResult.params).also {
                        store.storeResult(previous, it)
                        propagateResult(processor, it)
                    }
                }
            }
        }
    }
}
