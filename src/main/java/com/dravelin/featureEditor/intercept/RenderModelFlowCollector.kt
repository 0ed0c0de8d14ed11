/*
 * Passes each upstream render model through the intercept chain before emitting it, so downstream
 * collectors only receive intercepted models.
 */
package com.dravelin.featureEditor.intercept

import com.dravelin.libState.RenderModel
import kotlinx.coroutines.flow.FlowCollector

class RenderModelFlowCollector(
    private val collector: FlowCollector<RenderModel>,
    private val interceptedProjectState: InterceptedProjectState
) : FlowCollector<RenderModel> {
    override suspend fun emit(value: RenderModel) {
        collector.emit(interceptedProjectState.interceptChain.proceed(value))
    }

}
