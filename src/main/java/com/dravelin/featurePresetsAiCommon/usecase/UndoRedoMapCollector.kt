/*
 * Converts each history movement state into a toolbar undo/redo state and emits it to the wrapped
 * downstream collector. The undo/redo flow creates one of these for every collection.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.FlowCollector

class UndoRedoMapCollector(private val collector : FlowCollector<UndoRedoEnabled>,
          private val viewModel: AiFilterFeatureViewModel) : FlowCollector<BranchingHistory.MovementState> {
    /**
     * Visibility is always true. Undo and redo are enabled exactly when an earlier or later
     * history item exists. The projectState handlers and the bottom margin are read again on every
     * emit, so each new state reflects their current values.
     */
    override suspend fun emit(movementState : BranchingHistory.MovementState) =
           collector.emit(UndoRedoEnabled(isVisible = true,
                                         isUndoEnabled        = movementState.earlierItemAvailable,
                                         isRedoEnabled        = movementState.laterItemAvailable,
                                         onUndo               = viewModel.projectState::undo,
                                         onRedo               = viewModel.projectState::redo,
                                         bottomMargin         = viewModel.bottomSheetMargins.bottomMargin().toInt()))
}
