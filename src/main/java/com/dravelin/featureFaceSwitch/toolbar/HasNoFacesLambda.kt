/*
 * Callback for the no-faces case that calls pickAnotherPhoto, then turns off loading under the
 * view model's key.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class HasNoFacesLambda(
    private val viewModel: FaceSwitchFeatureViewModel
) : () -> Unit {

    override operator fun invoke() {
        pickAnotherPhoto(viewModel)
        viewModel.loadingUseCase.setIsLoadingForKey(viewModel, false)
    }
}
