/*
 * Calls reject on the use case, then calls the navigator's setState with the use case and false.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class FaceSwitchToolbarUseCaseIsNsfw2(
    private val useCase: FaceSwitchToolbarUseCase
) : () -> Unit {

    override fun invoke() {
        useCase.reject()
        useCase.navigator.setState(useCase, false)
    }
}
