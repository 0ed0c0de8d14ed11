/*
 * Wraps ProjectState.undo as a no-argument function that runs undo on the given receiver and drops
 * its Boolean result.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libState.ProjectState
import kotlin.jvm.internal.AdaptedFunctionReference

internal class UndoAction(receiver: ProjectState?) : AdaptedFunctionReference(0, receiver, ProjectState::class.java,
    "undo", "undo()Z", 8), Function0<Unit?> {

    override fun invoke() {
        (receiver as ProjectState).undo()
    }
}
