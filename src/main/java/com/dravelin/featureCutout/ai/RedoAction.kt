/*
 * Callable that moves the given project state one step forward in its history, used as the
 * toolbar's redo click handler.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.libState.ProjectState

internal class RedoAction(
    private val projectState: ProjectState,
) : (() -> Unit) {
    override fun invoke() {
        projectState.redo()
    }
}
