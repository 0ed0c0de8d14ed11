package com.dravelin.featureFaceSwitch.toolbar

// Marks the moment all faces should be highlighted.
internal object FaceSwitchToolbarUseCaseHighlightAllFaces1 :
    (FaceSwitchToolbarUseCase.State) -> FaceSwitchToolbarUseCase.State {

    /**
     * Only highlightTimestamp changes; every other field is copied from the given state.
     */
    override fun invoke(state: FaceSwitchToolbarUseCase.State): FaceSwitchToolbarUseCase.State =
        state.copy(highlightTimestamp = System.currentTimeMillis())
}
