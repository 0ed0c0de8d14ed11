/*
 * Cold flow that subscribes to source on each collect. It maps every movement state to an
 * always-visible UndoRedoEnabled whose undo and redo flags follow the history's earlier and later
 * availability.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UndoRedoStateFlow(
    private val source: Flow<BranchingHistory.MovementState>,
    private val viewModel: FaceSwitchFeatureViewModel
) : Flow<UndoRedoEnabled> {
    override suspend fun collect(collector: FlowCollector<UndoRedoEnabled>) {
        source.collect {
            // projectState is read again for each emission, so the undo and redo references are
            // bound to the current instance.
            val projectState = viewModel.projectState
            collector.emit(
                UndoRedoEnabled(
                    visible = true,
                    undo = it.earlierItemAvailable,
                    redo = it.laterItemAvailable,
                    onUndoClick = projectState::undo,
                    onRedoClick = projectState::redo
                )
            )
        }
    }
}
