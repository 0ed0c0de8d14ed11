/*
 * Turns each history movement state into a visible toolbar undo/redo state and emits it
 * downstream. Undo is enabled when an earlier history item exists and redo when a later one does.
 * Every emission builds new click actions bound to the project state read from the model at that
 * moment.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.FlowCollector

class UndoRedoStateCollector(
    private val collector: FlowCollector<UndoRedoEnabled>,
    private val model: AiBackgroundReplacementFeatureViewModel,
) : FlowCollector<BranchingHistory.MovementState> {
    override suspend fun emit(state: BranchingHistory.MovementState) {
        val projectState = model.projectState
        // Bottom padding is recomputed on every emission and converted with toInt, so a fractional
        // margin such as 12.7 becomes 12.
        val toolbarState = UndoRedoEnabled(
            visible = true,
            undo = state.earlierItemAvailable,
            redo = state.laterItemAvailable,
            onUndoClick = UndoAction(projectState),
            onRedoClick = RedoAction(projectState),
            bottomPadding = model.marginsUseCase.computeSheetMargin().toInt()
        )
        collector.emit(toolbarState)
    }
}
