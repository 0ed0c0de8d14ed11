/*
 * State reducer that replaces the swap list with the given one and clears the replacement face,
 * leaving other fields unchanged.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class RestoreSwaps(
    private val swaps: List<FaceSwitchToolbarUseCase.State.Swap>
) : (FaceSwitchToolbarUseCase.State) -> FaceSwitchToolbarUseCase.State {

    override fun invoke(currentState: FaceSwitchToolbarUseCase.State): FaceSwitchToolbarUseCase.State {
        return currentState.copy(
            replacementFace = null, swaps = this.swaps
        )
    }
}
