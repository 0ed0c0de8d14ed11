/*
 * Callable that moves the given project state one step back in its history, used as the toolbar's
 * undo click handler.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.libState.ProjectState

internal class UndoAction(
    private val projectState: ProjectState,
) : (() -> Unit) {
    override fun invoke() {
        projectState.undo()
    }
}
