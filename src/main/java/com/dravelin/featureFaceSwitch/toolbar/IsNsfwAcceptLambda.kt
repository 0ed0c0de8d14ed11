/*
 * Callback that calls reject on the view model, then turns off loading under the view model's key.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class IsNsfwAcceptLambda(
    private val viewModel: FaceSwitchFeatureViewModel
) : () -> Unit {

    override operator fun invoke() {
        viewModel.reject()
        viewModel.loadingUseCase.setIsLoadingForKey(viewModel, false)
    }
}
