/*
 * Each call to collect wraps the downstream collector in an UndoRedoStateCollector and starts its
 * own collection of the upstream history flow. Nothing runs until collected, and collect suspends
 * for as long as the upstream collection runs.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps history movement states to the toolbar's undo/redo state.
class UndoRedoStateFlow(
    private val upstream: Flow<BranchingHistory.MovementState>,
    private val model: AiBackgroundReplacementFeatureViewModel,
) : Flow<UndoRedoEnabled> {
    override suspend fun collect(collector: FlowCollector<UndoRedoEnabled>) {
        val wrappedCollector = UndoRedoStateCollector(collector, model)
        upstream.collect(wrappedCollector)
    }
}
