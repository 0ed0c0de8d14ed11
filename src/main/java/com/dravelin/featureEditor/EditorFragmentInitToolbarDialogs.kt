package com.dravelin.featureEditor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collection restarts whenever the view reaches STARTED and stops below it, which also cancels any
 * dialogs still launched.
 */
internal suspend fun EditorFragment.initToolbarDialogs() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.toolbarUseCase.overlayTraitFlow.collectLatest { trait ->
            // Launched in the lifecycle scope so a newer trait does not cancel a shown dialog.
            launch {
                InitToolbarDialogsSuspend(this@initToolbarDialogs, trait)(this)
            }
        }
    }
}
