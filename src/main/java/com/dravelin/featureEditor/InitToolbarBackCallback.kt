package com.dravelin.featureEditor

import androidx.activity.OnBackPressedCallback

import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.ParentTrait

/**
 * Created enabled, so it handles back presses from the moment it is registered.
 */
class InitToolbarBackCallback(private val fragment: EditorFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val model = fragment.viewModel
        val toolbarUseCase = model.toolbarUseCase
        val featureViewModel = toolbarUseCase.currentFeatureViewModel
        // The active feature, or its parent, may reject its pending changes.
        val acceptRejectTrait = featureViewModel as? AcceptRejectTrait
            ?: (featureViewModel as? ParentTrait<*>)?.parentValue as? AcceptRejectTrait

        var back = true
        // A parent value that is not an AcceptRejectTrait yields null above and falls back to
        // navigation.
        if (acceptRejectTrait != null) {
            acceptRejectTrait.reject()
        } else {
            // Rejecting leaves back true, so model.onBackPressed only runs when popping the
            // toolbar stack returns false.
            back = toolbarUseCase.stateManager.popStack()
        }

        if (!back) {
            model.onBackPressed()
        }
        // Runs on every path: rejected, navigated back, or passed to the model.
        fragment.viewModel.reportContentUseCase.cancel()
    }
}
