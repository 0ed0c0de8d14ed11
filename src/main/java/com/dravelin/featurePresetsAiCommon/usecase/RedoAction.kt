/*
 * Wraps ProjectState.redo as a no-argument function that runs redo on the given receiver and drops
 * its Boolean result.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libState.ProjectState
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RedoAction(receiver: ProjectState?) : AdaptedFunctionReference(0, receiver, ProjectState::class.java,
    "redo", "redo()Z", 8), Function0<Unit?> {

    override fun invoke() {
        (receiver as ProjectState).redo()
    }
}
