/*
 * Shows the manage-account screen as Compose content inside a fragment and turns the view model's
 * one-off actions into navigation. Screen callbacks go to the view model, which either updates its
 * delete state and loading flag (driving the delete dialog) or sends an action on its channel. The
 * fragment collects that channel while its view is started and leaves the screen on every action.
 */
package com.dravelin.featureManageAccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.featureManageAccount.ui.data.DeleteStateModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageAccountFragment : Hilt_ManageAccountFragment() {
    /**
     * Scoped to this fragment, so it survives configuration changes and keeps the dialog state
     * across view recreation.
     */
    private val viewModel by viewModels<ManageAccountViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(), color = AppColor.iconColor
                    ) {
                        // Tapping delete does not delete anything: it sets the loading flag and
                        // switches deleteState to ShowDialog, and the request is only sent from
                        // the dialog's accept callback.
                        ManageAccountCompose(
                            onBack = {
                                viewModel.onBack()
                            }, onLogout = {
                                viewModel.logout()
                            }, onDeleteAccount = {
                                viewModel.isLoading.value = true
                                viewModel.deleteState.value = DeleteStateModel.ShowDialog.INSTANCE
                            },
                        )
                        // collectAsState recomposes the dialog whenever deleteState changes, while
                        // isLoading is passed as the holder itself for the dialog to read.
                        val deleteState = viewModel.deleteState.collectAsState()
                        val isLoading = viewModel.isLoading
                        // Accept and tryAgain both call deleteAccount, so a retry repeats the same
                        // request.
                        DeleteAccountDialog(
                            state = deleteState,
                            onAccept = {
                                viewModel.deleteAccount()
                            },
                            show = isLoading,
                            tryAgain = { viewModel.deleteAccount() })
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow takes each action from the channel exactly once, so a restart of
                // collection does not replay earlier actions.
                viewModel.actionChannel.receiveAsFlow().collect {
                    when (it) {
                        // Back, logout and successful deletion all close this screen the same way.
                        ManageAccountViewModel.Action.Back -> {
                            findNavController().navigateUp()
                        }

                        ManageAccountViewModel.Action.LoggedOut -> {
                            findNavController().navigateUp()
                        }

                        ManageAccountViewModel.Action.AccountDeleted -> {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }
}
