/*
 * Drives creating an avatar from one individual's photos. On creation it asks the screen for
 * notification permission. The permission result starts an eligibility check that leads to the
 * subscription screen, the login screen or an upload. The upload creates a concept from the
 * individual's images, or reuses a concept id passed in. It then starts an avatar job for the pack
 * that matches the individual's gender. Screen state is kept in the SavedStateHandle and read back
 * as a StateFlow, while one-shot navigation goes through a rendezvous channel.
 */
package com.dravelin.featureAvatar.ui.createJob

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.featureAvatar.model.Individual
import com.dravelin.featureAvatar.packsSelection.AvatarPackGroup
import com.dravelin.featureAvatar.ui.createJob.analytics.AvatarUploadAnalytics
import com.dravelin.featureAvatar.usecase.AvatarCreateUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@HiltViewModel
class AvatarCreateViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val authInfo: AuthInfo,
    private val avatarCreateUseCase: AvatarCreateUseCase,
    val permissionAnalytics: PermissionAnalytics,
    private val savedStateHandle: SavedStateHandle,
    @Named("AvatarConcept") private val conceptRateLimit: RateLimit,
    private val analytics: AvatarUploadAnalytics,
) : ViewModel() {
    /**
     * Read lazily, so a missing argument throws only when packId, onPermissions or
     * onSubscriptionResult first touches it, not at construction.
     */
    private val packGroup: AvatarPackGroup by lazy {
        savedStateHandle.get<AvatarPackGroup>(ARG_PACK_GROUP_KEY)
            ?: error("Must pass AvatarPackGroup")
    }
    /**
     * Picks the first concept pack whose type equals the individual's gender; first() throws
     * NoSuchElementException if no pack matches, and that happens inside startGeneration.
     */
    private val packId: String by lazy {
        packGroup.conceptPacks.first { it.type == individual.gender }.id
    }
    /**
     * Read eagerly, so the ViewModel cannot be built without an Individual argument.
     */
    private val individual: Individual =
        savedStateHandle.get<Individual>(ARG_INDIVIDUAL_KEY) ?: error("Must pass Individual")
    /**
     * When present, beginUpload skips concept creation and goes straight to starting the job.
     */
    private val conceptId: String? = savedStateHandle.get<String?>(ARG_CONCEPT_ID_KEY)

    /**
     * Every setUiState write goes through the same key, so this flow emits each new state; it
     * starts at None.
     */
    val uiState: StateFlow<UIState> =
        savedStateHandle.getStateFlow(UI_STATE_KEY, UIState.None)

    /**
     * A rendezvous channel has no buffer, so each send suspends until the screen receives it; that
     * is why every send is wrapped in a launch.
     */
    val actionChannel: Channel<Action> = Channel(Channel.RENDEZVOUS)

    init {
        // Runs once per ViewModel instance; the request stays pending until the screen starts
        // collecting.
        viewModelScope.launch {
            actionChannel.send(Action.RequestNotificationPermissions)
        }
    }

    fun beginUpload() {
        // With a reused concept the title is null, so only the subtitle shows.
        setUiState(
            UIState.UploadingScreen(
                title = if (conceptId != null) null else R.string.create_avatar_uploading_title,
                subtitle = R.string.create_avatar_uploading_subtitle
            )
        )
        if (conceptId != null) {
            // if Concept id is provided, we don't need to do the upload, start generation right away
            viewModelScope.launch {
                startGeneration(conceptId)
            }
        } else {
            val avatarAnalytics = AvatarMode.Individual.analytics
            analytics.reportViewPresented(
                viewName = avatarAnalytics.uploadScreenViewName,
                reason = avatarAnalytics.reason,
                source = avatarAnalytics.uploadScreenSource,
                sourceFlowId = if (conceptId != null) "reused_concept" else null
            )
            viewModelScope.launch {
                // The use case runs on the IO dispatcher and its result is handled back in
                // viewModelScope's context.
                withContext(dispatchers.ioDispatcher) {
                    avatarCreateUseCase.createConcept(individual.images, individual.gender)
                }
                    .onSuccess {
                        Timber.tag(TAG).d("upload has finished successfully")
                        // Rate-limit history is recorded only after a concept was created
                        // successfully, never for a reused concept.
                        conceptRateLimit.saveHistory()
                        startGeneration(it)
                    }
                    .onFailure { showError(it) }
            }
        }
    }

    /**
     * Starts one job containing just the gender-matched pack; on success the state is cleared to
     * None before OpenResult is sent.
     */
    private suspend fun startGeneration(conceptId: String) {
        withContext(dispatchers.ioDispatcher) {
            avatarCreateUseCase.startAvatarJob(conceptId, listOf(packId))
        }
            .onSuccess {
                setUiState(UIState.None)
                actionChannel.send(Action.OpenResult)
            }
            .onFailure { showError(it) }
    }

    /**
     * When logged out this only asks for login; nothing here resumes the upload afterwards.
     */
    fun ensureLoginThenUpload() {
        if (!authInfo.isLoggedIn()) {
            viewModelScope.launch { actionChannel.send(Action.OpenLogin) }
        } else {
            beginUpload()
        }
    }

    fun onBack() {
        Timber.tag(TAG).d("onBack")
        viewModelScope.launch { actionChannel.send(Action.GoBack) }
    }

    /**
     * Chooses the title from the error type: no connection shows the no-internet title, heavy
     * traffic a "got error" title, anything else a generic one; all three share the same subtitle.
     */
    private fun showError(e: Throwable) {
        Timber.tag(TAG).e(e, "got error for uploadAndCreate()")
        when (e) {
            is AiNetworkError.HeavyTrafficError -> {
                setUiState(
                    UIState.Error(
                        R.string.common_got_error_title,
                        R.string.common_something_went_wrong_subtitle,
                    )
                )
            }

            is AiNetworkError.NoConnection -> {
                setUiState(
                    UIState.Error(
                        R.string.generic_no_internet,
                        R.string.common_something_went_wrong_subtitle,
                    )
                )
            }

            else -> {
                setUiState(
                    UIState.Error(
                        R.string.common_got_error,
                        R.string.common_something_went_wrong_subtitle
                    )
                )
            }
        }
    }


    /**
     * The eligibility check runs whatever the permission answer was; if the check fails the user
     * is sent to subscription, just as if ineligible.
     */
    fun onPermissions(granted: Boolean?) {
        viewModelScope.launch {
            avatarCreateUseCase.userEligibleToCreatePack(packGroup.isPro)
                .onSuccess { isEligible ->
                    if (isEligible) {
                        ensureLoginThenUpload()
                    } else
                        actionChannel.send(Action.OpenSubscription(mode = AvatarMode.Individual))
                }
                .onFailure { ex ->
                    actionChannel.send(Action.OpenSubscription(mode = AvatarMode.Individual))
                    Timber.tag(TAG)
                        .e(ex, "get an exception while querying user owned product")
                }
        }
        // Analytics fire only when granted is true; false or null report nothing.
        if (granted == true) {
            permissionAnalytics.reportPermissionStatusChanged(
                "notification",
                if (granted) PermissionAnalytics.PermissionStatus.Authorized
                else PermissionAnalytics.PermissionStatus.Denied
            )
        }
    }


    /**
     * Rechecks eligibility after the subscription flow returns; an ineligible user or a failed
     * check goes back.
     */
    fun onSubscriptionResult() {
        viewModelScope.launch {
            avatarCreateUseCase.userEligibleToCreatePack(packGroup.isPro)
                .onSuccess { isEligible ->
                    // check the user was eligible to add this pack
                    if (isEligible) {
                        ensureLoginThenUpload()
                    } else {
                        actionChannel.send(Action.GoBack)
                    }
                }
                .onFailure { actionChannel.send(Action.GoBack) }
        }
    }

    private fun setUiState(state: UIState) {
        // Writing through the handle is what makes uiState emit and keeps the state in saved
        // state.
        savedStateHandle[UI_STATE_KEY] = state
    }

    @Parcelize
    sealed interface UIState : Parcelable {
        @Parcelize
        object None : UIState

        @Parcelize
        data class UploadingScreen(
            @StringRes val title: Int?,
            @StringRes val subtitle: Int,
        ) : UIState

        @Parcelize
        data class Error(
            @StringRes val title: Int,
            @StringRes val subtitle: Int,
        ) : UIState
    }

    /**
     * One-shot navigation events delivered through actionChannel; they are not saved, unlike
     * UIState.
     */
    sealed interface Action {
        object GoBack : Action
        object OpenResult : Action
        data class OpenPackPurchase(val mode: AvatarMode) : Action
        data class OpenSubscription(val mode: AvatarMode) : Action
        object OpenLogin : Action
        object RequestNotificationPermissions : Action
    }

    companion object {
        /**
         * The caller puts the navigation arguments into the SavedStateHandle under these keys.
         */
        const val ARG_PACK_GROUP_KEY = "packGroup"
        const val ARG_INDIVIDUAL_KEY = "individual"
        const val ARG_CONCEPT_ID_KEY = "conceptId"
        const val UI_STATE_KEY = "YouniverseCreateViewModel_state_key"
        const val TAG = "YouniverseCreateViewModel"
    }
}
