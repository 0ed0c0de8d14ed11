/*
 * Collector that turns each emitted movement state into an UndoRedoEnabled value for downstream.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class AiBackgroundReplacementToolbarUseCaseSpecialMap12<T>(
    private val collector: FlowCollector<UndoRedoEnabled>,
    private val useCase: AiBackgroundReplacementToolbarUseCase
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a MovementState throws ClassCastException here.
        value as BranchingHistory.MovementState
        // Read once per emission, so the undo and redo lambdas keep this projectState even if the
        // property changes later.
        val projectState = useCase.projectState
        val mapped = UndoRedoEnabled(
            true,
            value.canUndo,
            value.canRedo,
            { projectState.undo() },
            { projectState.redo() },
            useCase.history.size().toInt()
        )
        collector.emit(mapped)
    }
}
