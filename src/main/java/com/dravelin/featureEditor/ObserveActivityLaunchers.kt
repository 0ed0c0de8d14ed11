/*
 * While the editor's view is at least started, reads intents from the newest activity-launcher
 * trait's channel and launches each one. A newer trait cancels reading the previous channel.
 */
package com.dravelin.featureEditor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun EditorFragment.observeActivityLaunchers() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.toolbarUseCase.activityLauncherTraitFlow.collectLatest { trait ->
            trait?.intentChannel?.let {
                it.receiveAsFlow().collectLatest { intent -> launchToolbarIntent(intent) }
            }
        }
    }
}
