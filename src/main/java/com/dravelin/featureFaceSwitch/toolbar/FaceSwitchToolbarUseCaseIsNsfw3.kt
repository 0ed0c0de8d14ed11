/*
 * Resets the use case's face state, then calls the navigator's setState with the use case and
 * false, the same steps HasNoFaces2 takes.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class FaceSwitchToolbarUseCaseIsNsfw3(
    private val useCase: FaceSwitchToolbarUseCase
) : () -> Unit {

    override fun invoke() {
        useCase.resetFaceState()
        useCase.navigator.setState(useCase, false)
    }
}
