/*
 * Wraps a flow of history movement states as a flow of undo/redo toolbar states. Each collection
 * starts a new collection of the source flow through a mapping collector, so nothing runs until
 * something collects.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the history movement state to the toolbar's undo/redo state. */
class UndoRedoFlow
(private val flow : Flow<BranchingHistory.MovementState>, private val viewModel: AiFilterFeatureViewModel) : Flow<UndoRedoEnabled> {
    override suspend fun collect(collector: FlowCollector<UndoRedoEnabled>) =
            flow.collect(UndoRedoMapCollector(collector, viewModel))
}
