/*
 * Runs the free-trial offer screen. On creation it reports presentation analytics if saved state
 * holds a reason. It then loads the price model and either publishes it to uiState with product
 * analytics, or sends an error dialog whose button closes the screen. The onBack, onClose,
 * onShowAllPlans and onStartFreeTrial extensions share closeChannel, errorDialogChannel and these
 * analytics.
 */
package com.dravelin.featureSubscription.subscription

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureSubscription.R
import com.dravelin.featureSubscription.data.UiErrorDialog
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.subscription.SubscriptionAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

@HiltViewModel
class FreeTrialViewModel @Inject constructor(
    val subscriptionUseCase: SubscriptionUseCase,
    val analyticsV2: SubscriptionAnalytics,
    val analytics: StoreAnalytics,
    private val savedStateHandle: SavedStateHandle,
    val context: Application,
    val freeTrialNotificationUseCase: FreeTrialNotificationUseCase,
    val permissionAnalytics: PermissionAnalytics
) : ViewModel() {
    /**
     * Stays null until getFreeTrialUiModel succeeds and is never set on failure, so the screen
     * relies on the error dialog in that case.
     */
    val uiState = MutableStateFlow<UiModel?>(null)

    sealed interface UiActions {
        data class Close(val isPremium: Boolean) : UiActions
    }

    /**
     * Both channels use the default rendezvous capacity, so each send suspends until the screen
     * collects it; Close(true) marks a completed purchase and Close(false) every other exit.
     */
    val closeChannel = Channel<UiActions>()
    val errorDialogChannel = Channel<UiErrorDialog>()

    private val requestKey: String? by lazy {
        savedStateHandle.get("key_request")
    }

    /**
     * Read once on first access; when the screen opens without a reason, init skips both the
     * screen-presented and flow-started reports.
     */
    private val analyticsReason: String? by lazy {
        savedStateHandle.get("reason")
    }

    init {
        analyticsReason?.let { reason ->
            analyticsV2.reportScreenPresented(
                reason = reason,
                screenType = "trial_communication"
            )
            analytics.reportFlowStarted(StoreAnalytics.ProductType.Subscription, reason)
        }

        viewModelScope.launch {
            subscriptionUseCase.getFreeTrialUiModel()
                .onSuccess { uiModel ->
                    analyticsV2.reportScreenReady(
                        subscriptionUseCase.offerIds,
                        "trial_communication"
                    )
                    // Offer ids and offer JSON strings are reported as JSON array text, e.g. ids a
                    // and b become ["a","b"].
                    val offerIdsJson = JSONArray(subscriptionUseCase.offerIds).toString()
                    analytics.reportViewPresented(
                        "trial_communication", offerIdsJson, null
                    )

                    val offersJson = JSONArray(subscriptionUseCase.offerJsons).toString()
                    analytics.reportProductsPresented(offersJson)
                    uiState.emit(uiModel)
                }
                .onFailure {
                    val errorDialog = UiErrorDialog(
                        isVisible = true,
                        title = context.getString(R.string.general_error_title),
                        onClick = {
                            viewModelScope.launch { closeChannel.send(UiActions.Close(false)) }
                        }
                    )
                    errorDialogChannel.send(errorDialog)
                }
        }
    }

    override fun onCleared() {
        // Ends the store flow whenever the ViewModel is cleared, even if no flow start was
        // reported because the reason was missing.
        analytics.reportFlowEnded()
    }

    data class UiModel(val yearlyPrice: String, val yearlyPricePerMonth: String)

    companion object {
        const val errorMsg = "failed to complete purchase"
    }
}
