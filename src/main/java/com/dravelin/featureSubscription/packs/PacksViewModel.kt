/*
 * Drives the avatar pack store screen: it reads its navigation arguments from SavedStateHandle and
 * reloads the packs each time the premium status changes. It also runs purchases and emits a Close
 * event once a purchase succeeds. Store analytics starts the flow at construction and ends it in
 * onCleared, so each ViewModel instance reports exactly one start/end pair.
 */
package com.dravelin.featureSubscription.packs

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ScreenDismissedEvent
import com.dravelin.featureSubscription.data.AvatarMode
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarPacksAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PacksViewModel @Inject constructor(
    private val packsUseCase: PacksUseCase,
    val avatarPacksAnalytics: AvatarPacksAnalytics,
    val storeAnalytics: StoreAnalytics,
    private val savedStateHandle: SavedStateHandle,
    val loadedPacksUseCase: LoadedPacksUseCase
) : ViewModel() {

    val filterProductIds: Array<String>? by lazy {
        savedStateHandle.get<Array<String>>("filter_product_ids")
    }
    private val navigationSource: String by lazy {
        // The "source" argument must be present, or this read throws when init first uses it.
        savedStateHandle.get<String>("source")!!
    }

    private val avatarModeName: String by lazy {
        savedStateHandle.get<String>("avatar_mode")!!
    }

    /**
     * No replay or buffer is set, so an event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<PacksEvent>()
    /**
     * Evaluated during construction, which forces the lazy "avatar_mode" read; a name that matches
     * no AvatarMode falls back to Individual.
     */
    private var avatarMode: AvatarMode = AvatarMode.values().find { it.name == avatarModeName } ?: AvatarMode.Individual

    init {
        viewModelScope.launch {
            // distinctUntilChanged skips repeated statuses, and collectLatest cancels a running
            // loadPacks when a new status arrives, so only the latest status finishes loading.
            packsUseCase.photoleapBilling.premiumStatusFlow
                .distinctUntilChanged()
                .stateIn(viewModelScope)
                .collectLatest { premiumStatus ->
                    loadedPacksUseCase.loadPacks(
                        isPremium = (premiumStatus is PremiumStatus.Premium),
                        avatarMode = avatarMode,
                        offerIds = filterProductIds
                    )
                }
        }
        storeAnalytics.reportFlowStarted(StoreAnalytics.ProductType.ConsumableBundle, navigationSource)
    }

    override fun onCleared() {
        // When flowId is null, the event is sent with an empty id and 0.0 elapsed seconds.
        avatarPacksAnalytics.analytics.sendDeltaEvent(
            ScreenDismissedEvent(
                avatarPacksAnalytics.flowId?.toString() ?: "",
                avatarPacksAnalytics.flowId?.getElapsedSeconds() ?: 0.0,
                "ai_avatar_bundle_size"
            )
        )
        storeAnalytics.reportFlowEnded()
    }

    fun startPurchase(activity: ComponentActivity, productId: String) {
        viewModelScope.launch {
            // A successful call yields a Boolean: true is reported as Success, false as Cancel.
            packsUseCase.startPurchase(activity, productId).onSuccess { result ->
                Timber.tag("PacksViewModel").d("result for buy $productId: $result")
                avatarPacksAnalytics.trackPurchaseEnded(result, productId)
                storeAnalytics.reportPurchaseProcessEnded(
                    if (result) Analytics.Result.Success else Analytics.Result.Cancel,
                    productId,
                    null
                )
                // Only a completed purchase closes the screen; after a cancel the user stays on
                // the pack list.
                if (result) {
                    events.emit(PacksEvent.Close(result))
                }
            }.onFailure {
                // A thrown failure is reported as Error, carrying the exception message.
                avatarPacksAnalytics.trackPurchaseEnded(false, null)
                storeAnalytics.reportPurchaseProcessEnded(
                    Analytics.Result.Error,
                    productId,
                    it.message
                )
                Timber.tag("PacksViewModel").e(it, "failed to buy pack")
            }
        }
    }
}
