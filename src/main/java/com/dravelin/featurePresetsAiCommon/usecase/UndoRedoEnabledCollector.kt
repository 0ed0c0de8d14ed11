/*
 * Turns each history movement state into an UndoRedoEnabled value and emits it downstream, always
 * visible, with the undo and redo flags taken from that state.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.FlowCollector

class UndoRedoEnabledCollector(
    private val collector: FlowCollector<UndoRedoEnabled>,
    private val useCase: AiFilterToolbarUseCase,
) : FlowCollector<BranchingHistory.MovementState> {
    override suspend fun emit(value: BranchingHistory.MovementState) {
        // Project state is read at each emission, so the undo and redo actions are built with the
        // use case's state at that moment.
        val projectState = useCase.projectState
        collector.emit(
            UndoRedoEnabled(
                isVisible = true,
                isUndoEnabled = value.canUndo,
                isRedoEnabled = value.canRedo,
                undoClick = UndoAction(projectState),
                redoClick = RedoAction(projectState),
                bottomSheetMargins = useCase.bottomSheetMargins.value().toInt(),
            )
        )
    }
}
