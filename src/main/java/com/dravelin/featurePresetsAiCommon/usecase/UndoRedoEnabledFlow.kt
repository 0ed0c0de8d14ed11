/*
 * Wraps a flow of history movement states so that collecting it yields UndoRedoEnabled values,
 * each state mapped by UndoRedoEnabledCollector.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UndoRedoEnabledFlow(
    private val flow: Flow<BranchingHistory.MovementState>,
    private val useCase: AiFilterToolbarUseCase,
) : Flow<UndoRedoEnabled> {
    override suspend fun collect(collector: FlowCollector<UndoRedoEnabled>) {
        // Each call to collect starts a fresh collection of the source flow with a new mapping
        // collector.
        flow.collect(UndoRedoEnabledCollector(collector, useCase))
    }
}
