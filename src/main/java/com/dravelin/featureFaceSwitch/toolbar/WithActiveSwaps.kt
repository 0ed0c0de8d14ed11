/*
 * Builds a reducer that replaces the active swaps and clears the selected source face.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal fun withActiveSwaps(
    swaps: List<FaceSwitchFeatureViewModel.State.Swap>
): (FaceSwitchFeatureViewModel.State) -> FaceSwitchFeatureViewModel.State = {
    it.copy(selectedSourceFace = null, activeSwaps = swaps)
}
