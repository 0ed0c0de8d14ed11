/*
 * State reducer that only sets highlightAllRequestedAt to the current time and leaves every other
 * field unchanged.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel.State

internal object HighlightAllFacesLambda : (State) -> State {

    override operator fun invoke(state: State): State {
        return state.copy(highlightAllRequestedAt = System.currentTimeMillis())
    }
}
