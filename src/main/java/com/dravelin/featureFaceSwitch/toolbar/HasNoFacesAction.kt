/*
 * Suspending wrapper that calls hasNoFaces for the view model, passing null as the second
 * argument.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class HasNoFacesAction(
    private val viewModel: FaceSwitchFeatureViewModel
) {

    suspend fun run() {
        hasNoFaces(viewModel, null)
    }
}
