/*
 * Deletes the account or logs the user out in viewModelScope and reports the outcome two ways.
 * deleteState is a StateFlow holding the current deletion screen state, while actionChannel
 * carries one-shot navigation actions. Deletion fetches the installation id and passes it to the
 * credentials manager's deleteUserData, then maps each result either to an action or to an error
 * state.
 */
package com.dravelin.featureManageAccount.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.auth.DataDeletionResult
import com.dravelin.featureManageAccount.R
import com.dravelin.featureManageAccount.ui.data.DeleteStateModel
import com.dravelin.featureManageAccount.usecase.DeleteUseCase
import com.dravelin.featureManageAccount.usecase.LogoutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ManageAccountViewModel @Inject constructor(
    val logoutUseCase: LogoutUseCase,
    val deleteUseCase: DeleteUseCase
) : ViewModel() {

    /**
     * One-shot events the UI reads from actionChannel, as opposed to the lasting state kept in
     * deleteState.
     */
    sealed interface Action {
        object Back : Action
        object LoggedOut : Action
        object AccountDeleted : Action
    }

    /**
     * A Channel() with no capacity is a rendezvous channel, so each send suspends until a
     * collector receives it; every action is taken by one receiver only.
     */
    val actionChannel: Channel<Action> = Channel()
    val isLoading = mutableStateOf(false)
    val deleteState = MutableStateFlow<DeleteStateModel>(DeleteStateModel.None.INSTANCE)
    /**
     * Loading is set before the coroutine starts, so the UI reacts at once; on success deleteState
     * stays at Loading and only AccountDeleted is sent.
     */
    fun deleteAccount() {
        deleteState.value = DeleteStateModel.Loading.INSTANCE
        viewModelScope.launch {
            val result = deleteUseCase.credentialsManager.deleteUserData(
                deleteUseCase.installationIdProvider.getInstallationId()
            )
            // Both success variants count as deleted, a server error gets the try-again strings,
            // and every other failure gets the general strings.
            when (result) {
                is DataDeletionResult.Success, DataDeletionResult.SuccessWithMissingData -> {
                    actionChannel.send(Action.AccountDeleted)
                }
                DataDeletionResult.FailureInternalServerErrorTryAgain -> {
                    deleteState.value =
                        DeleteStateModel.GenericError(
                            R.string.deleteAccount_error_generic_message_tryAgain,
                            R.string.deleteAccount_error_generic_description_tryAgain,
                            R.string.deleteAccount_error_generic_button_tryAgain
                        )
                }
                DataDeletionResult.FailureCouldntGetResponse,
                DataDeletionResult.FailureInvalidQueryParameters,
                DataDeletionResult.FailureInvalidAuthorization,
                DataDeletionResult.FailureUnknownReason,
                DataDeletionResult.CouldNotGetUserToken -> {
                    deleteState.value =
                        DeleteStateModel.GenericError(
                            R.string.deleteAccount_error_generic_message_general,
                            R.string.deleteAccount_error_generic_description_general,
                            R.string.deleteAccount_error_generic_button_general
                        )
                }
            }
        }
    }

    /**
     * LoggedOut is sent only after logoutUseCase.logout() returns; if it throws, no action is
     * sent.
     */
    fun logout() {
        viewModelScope.launch {
            logoutUseCase.logout()
            actionChannel.send(Action.LoggedOut)
        }
    }

    /**
     * Sending needs a coroutine because the rendezvous channel's send suspends until a receiver
     * takes it.
     */
    fun onBack() {
        viewModelScope.launch {
            actionChannel.send(Action.Back)
        }
    }
}
