/*
 * Forwards an action bar reject straight to the view model's reject.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class ActionBarReject(
    private val viewModel: FaceSwitchFeatureViewModel
) : () -> Unit {

    override operator fun invoke() {
        viewModel.reject()
    }
}
