/*
 * Turns the project's undo/redo movement state into toolbar button state. Each emission of
 * movementState maps to an UndoRedoEnabled whose undo and redo actions call back into the same
 * ProjectState.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.libState.ProjectState
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TopLevelUndoRedoTrait @Inject constructor(
    private val projectState: ProjectState
) : UndoRedoTrait {
    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> {
        return projectState.movementState.map { state ->
            val visible = state.earlierItemAvailable || state.laterItemAvailable
            UndoRedoEnabled(
                visible,
                state.earlierItemAvailable,
                state.laterItemAvailable,
                { projectState.undo() }, { projectState.redo() }
            )
        }
    }
}
