/*
 * Callback that calls pickAnotherPhoto, then turns off loading under the view model's key, the
 * same steps as HasNoFacesLambda.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class IsNsfwPickLambda(
    private val viewModel: FaceSwitchFeatureViewModel
) : () -> Unit {

    override operator fun invoke() {
        pickAnotherPhoto(viewModel)
        viewModel.loadingUseCase.setIsLoadingForKey(viewModel, false)
    }
}
