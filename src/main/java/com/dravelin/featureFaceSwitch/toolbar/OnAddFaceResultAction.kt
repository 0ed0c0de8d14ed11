/*
 * Suspending wrapper that calls onAddFaceResult for the view model with null in place of a uri.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class OnAddFaceResultAction(
    private val viewModel: FaceSwitchFeatureViewModel
) {

    suspend fun run() {
        onAddFaceResult(viewModel, null)
    }
}
