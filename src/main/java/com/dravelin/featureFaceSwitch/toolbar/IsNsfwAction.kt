/*
 * Suspending wrapper that calls checkNsfw for the view model, passing null as the second argument.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class IsNsfwAction(
    private val viewModel: FaceSwitchFeatureViewModel
) {

    suspend fun run() {
        checkNsfw(viewModel, null)
    }
}
