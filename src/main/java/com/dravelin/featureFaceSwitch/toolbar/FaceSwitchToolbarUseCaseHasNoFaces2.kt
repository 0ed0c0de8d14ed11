/*
 * Resets the use case's face state first, then calls the navigator's setState with the use case
 * and false.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class FaceSwitchToolbarUseCaseHasNoFaces2(
    private val useCase: FaceSwitchToolbarUseCase
) : () -> Unit {

    override fun invoke() {
        useCase.resetFaceState()
        useCase.navigator.setState(useCase, false)
    }
}
