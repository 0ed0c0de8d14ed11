package com.dravelin.featureEditor

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.photoleap.featureToolbar.action.FragmentLauncherTrait
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * While the editor's view is started, follows the newest fragment-launcher trait. For each
 * navigation event on its channel, it registers the trait's result listener under the event's
 * request key. It then passes the directions to navigateIfOnDestination with the editor
 * destination.
 */
internal suspend fun EditorFragment.observeFragmentLaunchers() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.toolbarUseCase.fragmentLauncherTraitFlow.collectLatest { trait: FragmentLauncherTrait? ->
            trait?.navigationEvents?.let {
                it.receiveAsFlow().collectLatest { navDirections ->
                    // Set resultListener before navigating to the destination
                    val requestKey = navDirections.requestKey
                    // This is registered before navigating so that a result sent under this key
                    // reaches the trait. A later event with the same key replaces this listener.
                    setFragmentResultListener(requestKey) { key, bundle ->
                        trait.resultListener(key, bundle)
                    }

                    findNavController().navigateIfOnDestination(
                        R.id.editor,
                        navDirections.navDirections
                    )
                }
            }
        }
    }
}
