/*
 * Resets the face state and loads the project when the bundle holds a Uri under "extra_uri";
 * target setup is launched either way.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.launch

internal suspend fun FaceSwitchToolbarUseCase.applyPickedProject(bundle: Bundle) {
    val projectUri = bundle.getParcelable<Uri>("extra_uri")
    if (projectUri != null) {
        updateState { state ->
            state.copy(
                selectedFace = null,
                faces = setOf(),
                swaps = listOf(),
                lastChanged = System.currentTimeMillis()
            )
        }

        updateProjectUseCase.loadProject(projectUri)
    }

    // Launched, not awaited, so setTarget may finish after this returns.
    coroutineScope.launch {
        setTarget()
    }
}
