/*
 * Drives the avatar choose screen. Construction starts an analytics flow. onScreenCreated then
 * either sends the user to bundles when a generated job is running, or narrows the visible modes
 * to the owned pack and preselects one. Navigation requests go through a channel that the screen
 * must collect, while the selected mode, loading state and visible modes are state flows. The flow
 * id stored on analytics links the start event to the dismiss event in onCleared.
 */
package com.dravelin.featureYouniverse.ui.choose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.GeneralFlowStartedEvent
import com.dravelin.analytics.delta_events.ScreenDismissedEvent
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.usecase.YouniverseResultUseCase
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.photoleap.analytics.youniverse.YouniverseChooseFlowAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class YouniverseChooseFlowViewModel @Inject constructor(
    val photoleapBilling: PhotoleapBilling,
    val authInfo: AuthInfo,
    val analytics: YouniverseChooseFlowAnalytics,
    val savedStateHandle: SavedStateHandle,
    val resultUseCase: YouniverseResultUseCase,
    val avatarListProvider: AvatarListProvider,
) : ViewModel() {
    /**
     * These use the same keys as the fragment arguments and are resolved in init.
     */
    val sourceLazy: Lazy<String?> = lazy { savedStateHandle["source"] }
    val navigationOriginLazy: Lazy<String?> = lazy { savedStateHandle["navigation_origin"] }
    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until the screen
     * receives the action.
     */
    val navigationChannel = Channel<Action>()

    init {
        val source = sourceLazy.value
        val navigationOrigin  = navigationOriginLazy.value
        val flowId = analytics.createFlowId()
        analytics.flowId = flowId
        // An explicit source wins over navigation_origin. If both are null, no start event is
        // logged, but the flow id is still set.
        val flowSource = source ?: navigationOrigin
        analytics.itemId = flowSource
        flowSource?.let { analytics.analytics.logEvent(GeneralFlowStartedEvent(flowId.toString(), it)) }
    }

    companion object {
        val smallPackSkus: List<String> = listOf("youniverse_pack_small")
        val petPackSkus: List<String> = listOf("youniverse_pack_small" ,"youniverse_pack_medium")
        val restrictedPackSkus: List<String> = GmsOfferRepository.individualPackSkus
    }

    sealed interface Action {
        object NavigateToBundles :  Action
    }

    val selectedMode = MutableStateFlow<AvatarMode?>(null)
    val loading = MutableStateFlow(false)

    /**
     * Starts from listAvailableModes(null), which is every flag-enabled mode plus Individual and
     * Pets, so the full list shows until an owned pack narrows it.
     */
    private val visibleModesLazy = lazy {
        MutableStateFlow(avatarListProvider.listAvailableModes(null))
    }

    val visibleModes: MutableStateFlow<List<AvatarMode>> get() = visibleModesLazy.value

    private fun selectModeByName(modeName: String?) {
        modeName?.let {
            // Only a visible mode can be selected. A name whose key matches no visible mode,
            // ignoring case, clears the selection to null, while a null name leaves it unchanged.
            selectedMode.value = AvatarMode.values()
                .filter { visibleModes.value.contains(it) }
                .firstOrNull { it.key.equals(modeName, ignoreCase = true) }
        }
    }

    /**
     * Without a flow id, the dismiss event is logged with an empty id and 0.0 elapsed time.
     */
    override fun onCleared() {
        analytics.analytics.logEvent(
            ScreenDismissedEvent(
                analytics.flowId?.toString() ?: "",
                analytics.flowId?.elapsedTime() ?: 0.0,
                "ai_avatar_welcome"
            )
        )
    }

    fun onReturnFromLogin() {
        viewModelScope.launch {
            if (authInfo.isLoggedIn()) {
                navigationChannel.send(Action.NavigateToBundles)
            }
        }
    }

    fun onScreenCreated(qrAvatarMode: String?) {
        viewModelScope.launch {
            // fetch jobs from BE
            val running = when {
                // A failed fetch, or a null job list, counts as no job running.
                authInfo.isLoggedIn() ->
                    resultUseCase.fetchGeneratedJobs(shouldPollGeneratedJobs = false).getOrNull()?.any { job ->
                        job.isInProgress }?: false
                else -> false
            }

            // While a job is in progress, the owned pack is never fetched and no mode is
            // preselected.
            if (running) {
                loading.value = false
                navigationChannel.send(Action.NavigateToBundles)
                return@launch
            }

            val purchase = photoleapBilling.fetchOwnedPack()
            purchase.onSuccess {
                // Example: SKU "youniverse_pack_medium" is in petPackSkus, so Pets stays;
                // Individual stays only if the SKU is in restrictedPackSkus.
                visibleModes.value = avatarListProvider.listAvailableModes(it.sku)
                loading.value = false
                selectModeByName(qrAvatarMode)
            }

            // The visible modes keep their initial full list here.
            purchase.onFailure {
                // failed to load the purchase, keep showing all modes.
                loading.value = false
                selectModeByName(qrAvatarMode)
            }
        }
    }
}
