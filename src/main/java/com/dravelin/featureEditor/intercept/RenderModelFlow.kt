package com.dravelin.featureEditor.intercept

import com.dravelin.libState.RenderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every render model of [upstream] through the intercept chain of [interceptedProjectState].
 */
class RenderModelFlow(
    private val upstream: Flow<RenderModel>,
    private val interceptedProjectState: InterceptedProjectState
) : Flow<RenderModel> {
    /**
     * Each collection collects upstream again with a wrapping collector, so every emitted model
     * passes through the chain before reaching collector.
     */
    override suspend fun collect(collector: FlowCollector<RenderModel>) {
        upstream.collect(RenderModelFlowCollector(collector, interceptedProjectState))
    }
}
