/*
 * Drives the avatar-creation screen: it reads the mode, people and optional concept ids from saved
 * state, checks whether the user may create a pack, routes to purchase, subscription or login when
 * needed, and then runs the upload. Screen state lives in the SavedStateHandle under one key and
 * is exposed as a StateFlow, while one-off navigation goes out through the actions channel. init()
 * emits a permission request, onPermissions() checks eligibility, onPurchaseResult() rechecks
 * after a purchase screen, and ensureLoginThenUpload() leads to beginUpload(). imageUri is read
 * only inside beginUpload(), so it has to be set before that runs.
 */
package com.dravelin.featureYouniverse.ui.create

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.data.PaymentType
import com.dravelin.featureYouniverse.model.Individual
import com.dravelin.featureYouniverse.ui.choose.YouniverseChooseFlowViewModel
import com.dravelin.featureYouniverse.ui.create.analytics.YouniverseUploadAnalytics
import com.dravelin.featureYouniverse.usecase.YouniverseCreateUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class YouniverseCreateViewModel @Inject constructor(
    val dispatchers: InjectedDispatchers,
    val authInfo: AuthInfo,
    val useCase: YouniverseCreateUseCase,
    val permissionAnalytics: PermissionAnalytics,
    val savedStateHandle: SavedStateHandle,
    val featureFlags: FeatureFlags,
    val uploadAnalytics: YouniverseUploadAnalytics,
) : ViewModel() {

    /**
     * Read lazily from the navigation arguments; the !! makes the first access throw if no mode
     * was saved, and packIds reads it during construction.
     */
    val mode by lazy { savedStateHandle.get<AvatarMode>("mode")!! }
    val individuals: List<Individual>
    val conceptIds: List<String>?
    var imageUri: String? = null

    init {
        // The saved array is untyped, so its elements are cast to Individual; a missing entry
        // throws here during construction.
        individuals = savedStateHandle.get<Array<*>>("individuals")!!.toList() as List<Individual>
        // Stays null when no concept ids were passed; null or empty means a fresh concept, which
        // changes the uploading title and the analytics tag in beginUpload().
        conceptIds = savedStateHandle.get<Array<String>>("conceptIds")?.toList()
    }

    // Pack ids offered for each avatar mode, by the mode's declaration order
    val packIds: List<String> = when (mode.ordinal) {
        // Because the match is on ordinal, reordering AvatarMode's constants changes which list
        // each mode gets; ordinals 2, 3 and 5 share a single-sku list, ordinal 6 gets none, and an
        // eighth constant would throw at construction.
        0 -> YouniverseChooseFlowViewModel.restrictedPackSkus
        1 -> YouniverseChooseFlowViewModel.smallPackSkus
        2 -> listOf("youniverse_pack_small")
        3 -> listOf("youniverse_pack_small")
        4 -> YouniverseChooseFlowViewModel.petPackSkus
        5 -> listOf("youniverse_pack_small")
        6 -> emptyList()
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Backed by the SavedStateHandle, so it starts as None and the last value written by
     * setState() survives process recreation.
     */
    val state: StateFlow<UIState> =
        savedStateHandle.getStateFlow<UIState>(STATE_KEY, UIState.None)
    /**
     * A default Channel has no buffer, so each send suspends until the screen receives it; that is
     * why every send is launched in viewModelScope.
     */
    val actions = Channel<Action>()

    fun beginUpload() {
        val (titleRes, subtitleRes) = when (mode) {
            // Dnd mode gets its own title and subtitle pair; every other mode shares the second
            // pair.
            AvatarMode.Dnd -> 2131888203 to 2131888201
            else -> 2131888202 to 2131888200
        }

        // When concept ids are reused the title is left null and only the subtitle is passed.
        setState(
            UIState.UploadingScreen(
                title = if (conceptIds.isNullOrEmpty()) titleRes else null,
                subtitle = subtitleRes
            )
        )
        val flowId = uploadAnalytics.flowId()
        // The event carries the upload flow id, and its sixth field is reused_concept only when
        // conceptIds has entries.
        uploadAnalytics.analytics.track(
            GeneralViewPresentedEvent(
                "ai_avatars",
                null,
                flowId.toString(),
                mode.analyticsInfo.reason,
                mode.analyticsInfo.source,
                if (conceptIds.isNullOrEmpty()) null else "reused_concept",
                mode.analyticsInfo.viewName
            )
        )

        viewModelScope.launch {
            // Only the upload runs on the io dispatcher; the result is handled back in
            // viewModelScope's context, where state updates and action sends happen.
            withContext(dispatchers.io) {
                useCase.uploadAndCreate(individuals, imageUri, mode, conceptIds)
            }
                .onSuccess {
                    Timber.tag(TAG).d("upload has finished successfully")
                    // State is reset to None before OpenResult is sent, so a restored screen does
                    // not come back to the uploading state.
                    setState(UIState.None)
                    actions.send(Action.OpenResult)
                }.onFailure { e ->
                    Timber.tag(TAG).e(e, "got error for uploadAndCreate()")
                    // A missing connection gets its own title; every other failure shares one
                    // title, and both use the same subtitle.
                    if (e is AiNetworkError.NoConnection) {
                        setState(
                            UIState.Error(
                                2131886623,
                                2131887910
                            )
                        )
                    } else {
                        setState(
                            UIState.Error(
                                2131887094,
                                2131887910
                            )
                        )
                    }
                }
        }
    }

    /**
     * When login is required only OpenLogin is sent; nothing in this call starts the upload
     * afterwards.
     */
    fun ensureLoginThenUpload() {
        if (authInfo.isLoginRequired()) {
            viewModelScope.launch {
                actions.send(Action.OpenLogin)
            }
        } else {
            beginUpload()
        }
    }

    fun onBack() {
        Timber.tag(TAG).d("onBack")
        viewModelScope.launch {
            actions.send(Action.GoBack)
        }
    }

    /**
     * isGranted only affects the analytics log, and null logs nothing; the eligibility check runs
     * in every case, passing true for subscription modes.
     */
    fun onPermissions(isGranted: Boolean?) {
        viewModelScope.launch {
            val isSubscription = mode.paymentType == PaymentType.Subscription

            useCase.userEligibleToCreatePack(isSubscription)
                .onSuccess {
                    if (it) {
                        ensureLoginThenUpload()
                    } else {
                        when (mode.paymentType) {
                            PaymentType.PerPack -> actions.send(Action.OpenPackPurchase(mode))
                            PaymentType.Subscription -> actions.send(Action.OpenSubscription(mode))
                            else -> {}
                        }
                    }
                }.onFailure { e ->
                    when (mode.paymentType) {
                        // A failed query is treated like ineligibility and sends the user to the
                        // matching purchase screen; other payment types do nothing, leaving the
                        // state unchanged.
                        PaymentType.PerPack -> actions.send(Action.OpenPackPurchase(mode))
                        PaymentType.Subscription -> actions.send(Action.OpenSubscription(mode))
                        else -> {}
                    }
                    Timber.tag(TAG)
                        .e(e, "get an exception while querying user owned product")
                }
        }

        isGranted?.let {
            if (it) {
                permissionAnalytics.logPermissionStatus(
                    "notification",
                    PermissionAnalytics.PermissionStatus.Authorized
                )
            } else {
                permissionAnalytics.logPermissionStatus("notification", PermissionAnalytics.PermissionStatus.Denied)
            }
        }
    }

    /**
     * Separate from the init block; it must be called explicitly to start the permission request.
     */
    fun init() {
        viewModelScope.launch {
            actions.send(Action.RequestNotificationPermissions)
        }
    }

    /**
     * Rechecks eligibility after a purchase or subscription screen returns; if the user is still
     * not eligible or the query fails, resolveUploadOrBack decides what happens.
     */
    fun onPurchaseResult() {
        viewModelScope.launch {
            useCase.userEligibleToCreatePack(mode.paymentType == PaymentType.Subscription)
                .onSuccess {
                    if (it) {
                        ensureLoginThenUpload()
                    } else {
                        Timber.tag(TAG).d("user is back but didn't purchase a pack")
                        resolveUploadOrBack(this@YouniverseCreateViewModel)
                    }
                }.onFailure { e ->
                    Timber.tag(TAG)
                        .e(e, "get an exception while querying user owned product")
                    resolveUploadOrBack(this@YouniverseCreateViewModel)
                }
        }
    }

    fun setState(state: UIState) {
        savedStateHandle[STATE_KEY] = state
    }

    /**
     * One-shot navigation commands delivered through the actions channel.
     */
    sealed interface Action {
        object GoBack : Action
        object OpenLogin : Action
        object RequestNotificationPermissions : Action
        object OpenResult : Action
        data class OpenSubscription(val mode: AvatarMode) : Action
        data class OpenPackPurchase(val mode: AvatarMode) : Action
    }

    /**
     * Parcelable so each state can be written to the SavedStateHandle by setState().
     */
    @Parcelize
    sealed interface UIState : Parcelable {
        @Parcelize
        object None : UIState

        @Parcelize
        class Error(@StringRes val titleRes: Int, @StringRes val subtitleRes: Int) : UIState

        @Parcelize
        data class UploadingScreen(@StringRes val title: Int?, @StringRes val subtitle: Int) : UIState
    }

    companion object {
        private const val TAG = "YouniverseCreateViewModel"
        private const val STATE_KEY = "${TAG}_state_key"
        /**
         * For example, a Sitcom user without a purchase still uploads when IsSitcomPro is off but
         * goes back when it is on; Christmas and School follow the same rule with their own flags,
         * and every other mode goes back.
         */
        fun resolveUploadOrBack(model: YouniverseCreateViewModel) {
            if (model.mode == AvatarMode.Sitcom &&
                !model.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.IsSitcomPro)
            ) {
                model.ensureLoginThenUpload()
            } else if (model.mode == AvatarMode.Christmas &&
                !model.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.IsChristmasAvatarsPro)
            ) {
                model.ensureLoginThenUpload()
            } else if (model.mode == AvatarMode.School &&
                !model.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.IsSchoolAvatarsPro)
            ) {
                model.ensureLoginThenUpload()
            } else {
                model.onBack()
            }
        }
    }
}
