/*
 * Function object that, when invoked, calls reject on the wrapped use case.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class FaceSwitchToolbarUseCaseActionBar1(
    private val useCase: FaceSwitchToolbarUseCase
) : () -> Unit {

    override fun invoke() {
        useCase.reject()
    }
}
