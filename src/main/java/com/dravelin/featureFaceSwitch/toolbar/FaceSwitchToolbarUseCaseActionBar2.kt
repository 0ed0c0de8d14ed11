package com.dravelin.featureFaceSwitch.toolbar

import kotlinx.coroutines.launch

// Accept: runs the accept flow with a project update and no extra completion work.
internal class FaceSwitchToolbarUseCaseActionBar2(
    private val useCase: FaceSwitchToolbarUseCase
) : suspend () -> Unit {

    /**
     * Returns as soon as the accept flow is launched and does not wait for it.
     */
    override suspend fun invoke() {
        useCase.scope.launch(
            block = FaceSwitchToolbarUseCaseOnAccept2(useCase, true, FaceSwitchToolbarUseCaseOnAccept1)
        )
    }
}
