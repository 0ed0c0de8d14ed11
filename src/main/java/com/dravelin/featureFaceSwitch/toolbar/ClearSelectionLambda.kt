/*
 * State reducer that drops the selected and replacement faces, the source faces and the active
 * swaps.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel.State

internal object ClearSelectionLambda : (State) -> State {

    override operator fun invoke(state: State): State {
        // It also sets highlightAllRequestedAt to the current time, so clearing records a new
        // highlight-all request.
        return state.copy(
            selectedFace = null,
            replacementFace = null,
            sourceFaces = emptySet(),
            activeSwaps = emptyList(),
            highlightAllRequestedAt = System.currentTimeMillis()
        )
    }
}
