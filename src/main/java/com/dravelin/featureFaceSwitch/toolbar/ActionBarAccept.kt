/*
 * Handles the action bar accept: launches a face-replacing OnAcceptAction in the view model's
 * scope and returns without waiting for it.
 */
package com.dravelin.featureFaceSwitch.toolbar

import kotlinx.coroutines.launch

internal class ActionBarAccept(
    private val viewModel: FaceSwitchFeatureViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.scope.launch {
            OnAcceptAction(viewModel, replaceFace = true, OnAcceptDone).run()
        }
    }
}
