/*
 * Runs a subscription paywall screen. It reads launch arguments lazily from the saved state,
 * builds a UI model, checks premium status, loads plans on the IO dispatcher, and reports to two
 * analytics sinks. The screen reads content from uiModel, one-off navigation from eventChannel and
 * dialogs from errorDialogFlow. Purchase and restore run in viewModelScope and turn each use-case
 * Result into analytics calls, events and dialogs. The teaser and features model is emitted first,
 * so later plan results are copied into an existing model.
 */
package com.dravelin.featureSubscription.subscription

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureSubscription.data.UiErrorDialog
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.subscription.SubscriptionAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import timber.log.Timber

@HiltViewModel
internal class SubscriptionViewModel @Inject constructor(
    dispatchers: InjectedDispatchers,
    private val subscriptionUseCase: SubscriptionUseCase,
    val featureFlagsUseCase: SubscriptionFlagsUseCase,
    val analyticsV2: SubscriptionAnalytics,
    private val analytics: StoreAnalytics,
    private val context: Application,
    private val savedStateHandle: SavedStateHandle,
    private val freeTrialNotificationUseCase: FreeTrialNotificationUseCase,
    val permissionAnalytics: PermissionAnalytics,
    private val bitmapInterchange: BitmapInterchange,
) : ViewModel() {
    private val uiModelState = MutableStateFlow<SubscriptionScreenUiModel?>(null)
    /**
     * The default Channel has no buffer, so each send suspends until the screen receives it. For
     * example, the Close sent in init holds back plan loading until it is collected.
     */
    val eventChannel = Channel<SubscriptionEvent>()
    /**
     * There is no replay or buffer, so a dialog emitted while nobody collects is dropped, and emit
     * suspends while collectors are slow.
     */
    val errorDialogFlow = MutableSharedFlow<UiErrorDialog>()

    /**
     * This is a read-only view of the same state flow, so collectors see null until init's first
     * emit.
     */
    val uiModel = uiModelState as Flow<SubscriptionScreenUiModel?>

    /**
     * Each of these lazy values reads the saved state once, on first access, and caches the
     * result.
     */
    val requestKey: String? by lazy { savedStateHandle[KEY_REQUEST_KEY] }
    val analyticsReason: String by lazy {
        // The reason must be in the saved state: init always reads it for reportFlowStarted, so
        // creation throws if it is missing.
        savedStateHandle[KEY_ANALYTICS_REASON]!!
    }
    private val allowTrial: Boolean by lazy {
        // This is true when absent, so trials are allowed unless a caller stores false.
        savedStateHandle.get<Boolean>(KEY_ALLOW_TRIAL) ?: true
    }
    private val forceWeekly: Boolean by lazy { savedStateHandle[KEY_FORCE_WEEKLY] ?: false }
    private val teaserInterchangeId: String? by lazy {
        savedStateHandle[KEY_TEASER_BITMAP_INTERCHANGE_ID]
    }

    val teaserAnalyticsReason: String? by lazy {
        savedStateHandle[KEY_TEASER_ANALYTICS_REASON]
    }

    private val featuresList : String by lazy {
        // The raw string is kept, not the enum. It is also reported as the cohort in the
        // analytics, even when it names no valid entry.
        savedStateHandle[KEY_FEATURES_LIST] ?: SubscriptionFeatures.DEFAULT.name
    }

    init {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // An unknown name makes valueOf throw, so for example "FOO" falls back to DEFAULT.
            val features = kotlin.runCatching { SubscriptionFeatures.valueOf(featuresList)}.getOrDefault(SubscriptionFeatures.DEFAULT)
            // Decoding runs on the IO dispatcher, and the teaser stays null when no interchange id
            // was passed.
            val teaserBitmap = teaserInterchangeId?.let { bitmapInterchange.decodeBitmap(it) }
            uiModelState.emit(
                SubscriptionScreenUiModel(
                    teaserBitmap = teaserBitmap,
                    featuresList = features.featureIds
                )
            )

            // Plans are still requested after either event below, because the two branches only
            // send navigation and do not return.
            if (subscriptionUseCase.isPremium()) {
                eventChannel.send(SubscriptionEvent.Close(true))
            } else if (subscriptionUseCase.hasActivePurchase() && isTrialAllowed && !isForceWeekly) {
                eventChannel.send(SubscriptionEvent.GoToFreeTrialScreen.instance)
            }

            // The same trial and weekly flags go to purchase and offer lookup later, so what is
            // shown and what is bought stay consistent.
            val plansResult = subscriptionUseCase.getSubscriptionPlansUiModel(isTrialAllowed, isForceWeekly)
            plansResult.onSuccess { plansUiModel ->
                analyticsV2.reportScreenReady(
                    productIds = subscriptionUseCase.offerIds,
                    screenType = "default_subscription"
                )
                // The requested products are sent as a JSON array string of offer ids.
                analytics.reportViewPresented(
                    viewName = "default_subscription",
                    requestedProducts = JSONArray(subscriptionUseCase.offerIds).toString(),
                    cohort = featuresList
                )
                analytics.reportProductsPresented(JSONArray(subscriptionUseCase.offerJsons).toString())
                // copy keeps the teaser and features from the first emit. Value is non-null here
                // because that emit ran earlier in this coroutine.
                uiModelState.emit(
                    uiModelState.value?.copy(
                        subscriptionPlansUiModel = plansUiModel
                    )
                )
            }.onFailure { throwable ->
                // On first launch the paywall closes instead of showing an error
                if(analyticsReason == "first_launch"){
                    eventChannel.send(SubscriptionEvent.Close(false))
                } else {
                    // This dialog cannot be dismissed, so the only way out is its button, which
                    // reports the dismissal and closes without a purchase.
                    errorDialogFlow.emit(
                        UiErrorDialog(
                            isVisible = true,
                            title = context.getString(R.string.general_error_title),
                            body = context.getString(R.string.error_general_subtitle),
                            onClick = {
                                analyticsV2.reportScreenDismissed(false)
                                viewModelScope.launch {
                                    // The click handler launches a coroutine because send suspends
                                    // on the rendezvous channel.
                                    eventChannel.send(
                                        SubscriptionEvent.Close(false)
                                    )
                                }
                            },
                            dismissible = false,
                        )
                    )
                }
                // The error is logged on both failure paths, including the silent close on first
                // launch.
                Timber.tag(TAG).e(throwable, "failed to get plans")
            }
        }

        // Screen-presented prefers the teaser reason, while flow-started below always uses the
        // plain reason.
        val reason = teaserAnalyticsReason ?: analyticsReason
        analyticsV2.reportScreenPresented(
            reason = reason,
            screenType = "default_subscription"
        )

        // This pairs with reportFlowEnded in onCleared.
        analytics.reportFlowStarted(
            productType = StoreAnalytics.ProductType.Subscription,
            source = analyticsReason
        )
    }

    private val isTrialAllowed: Boolean
        get() = allowTrial

    private val isForceWeekly: Boolean
        get() = forceWeekly

    private suspend fun isStartingTrial(offerType: OfferType): Boolean {
        // Only a yearly offer can start a trial. Any other type returns false without asking the
        // use case.
        if (offerType != OfferType.Yearly) return false
        return subscriptionUseCase.hasActivePurchase() && isTrialAllowed
    }

    override fun onCleared() {
        // This ends the store flow started in init, whether the screen closed by purchase, back or
        // error.
        analytics.reportFlowEnded()
    }

    fun onBack() = viewModelScope.launch {
        // Close carries the current premium status, so backing out after an earlier purchase still
        // reports true.
        eventChannel.send(SubscriptionEvent.Close(subscriptionUseCase.isPremium()))
    }

    fun onPrivacyPolicy() = viewModelScope.launch {
        eventChannel.send(SubscriptionEvent.PrivacyPolicy.instance)
    }

    fun onTermsOfUse() = viewModelScope.launch {
        eventChannel.send(SubscriptionEvent.TermsOfUse.instance)
    }

    fun restorePurchase() = viewModelScope.launch {
        // Success with false means nothing was found. It is reported as a failure with no message
        // and shown as a dialog, not closed.
        subscriptionUseCase.restorePurchase().onSuccess { hasRestore ->
            if (hasRestore) {
                analytics.reportPurchaseRestoreProcessEnded(Analytics.Result.Success,null)
                eventChannel.send(SubscriptionEvent.Close(true))
            } else {
                Timber.tag(TAG).d("restore pressed - Nothing to restore")
                analytics.reportPurchaseRestoreProcessEnded(Analytics.Result.Failure,null)
                // TODO localize
                errorDialogFlow.emit(
                    UiErrorDialog(isVisible = true, title = "Nothing to restore")
                )
            }
        }.onFailure {
            Timber.tag(TAG).e(it, "failed to get restore purchase")
            analytics.reportPurchaseRestoreProcessEnded(Analytics.Result.Failure,it.message)
            // TODO localize
            errorDialogFlow.emit(
                UiErrorDialog(
                    isVisible = true,
                    title = "Something went wrong"
                )
            )
        }
    }

    fun startPurchase(offerType: OfferType, activity: ComponentActivity) = viewModelScope.launch {
        // The offer id is resolved before the purchase so that both start reports name the same
        // product.
        val offerId = subscriptionUseCase.getOfferIdForType(offerType, isTrialAllowed)
        analyticsV2.reportPurchaseStarted(
            productId = offerId,
            screenType = "default_subscription"
        )
        analytics.reportPurchaseProcessStarted(productId = offerId)
        // The trial decision is evaluated before the purchase flow runs, so it reflects the state
        // when the user tapped.
        val isStartingTrial = isStartingTrial(offerType)
        subscriptionUseCase.startPurchase(
            offerType,
            activity,
            isTrialAllowed,
            isForceWeekly
        ).onSuccess { purchaseList ->
            val isSuccess = purchaseList.isNotEmpty()
            // An empty purchase list counts as a cancel, not a failure.
            val result = if (isSuccess) Analytics.Result.Success else Analytics.Result.Cancel
            // This shadows the outer id: on cancel both analytics calls get "", and on success
            // they get the resolved id.
            val offerId = if (isSuccess) offerId else ""
            analyticsV2.reportPurchaseEnded(
                result = result,
                productId = offerId,
                error = null
            )
            // The same id is passed as both productId and offerId.
            analytics.reportPurchaseProcessEnded(
                result = result,
                productId = offerId,
                offerId = offerId
            )
            if (isSuccess){
                analyticsV2.reportScreenDismissed(isPurchased = true)
                // A started trial schedules a reminder and asks the screen to request permissions
                // before closing. Any other success closes at once with true.
                if (isStartingTrial) {
                    freeTrialNotificationUseCase.scheduleTrialReminder()
                    eventChannel.send(SubscriptionEvent.RequestPermissionsThenClose.instance)
                } else {
                    eventChannel.send(SubscriptionEvent.Close(true))
                }
            }
        }.onFailure {
            Timber.tag(TAG).e(it, "failed to complete purchase")
            // Failure reports differ by sink: the V2 sink gets an empty product id and the error
            // message, and the store sink gets nulls.
            analyticsV2.reportPurchaseEnded(
                result = Analytics.Result.Failure,
                productId = "",
                error = it.message
            )
            analytics.reportPurchaseProcessEnded(
                result = Analytics.Result.Failure,
                productId = null,
                offerId = null
            )
            // TODO localize
            errorDialogFlow.emit(
                UiErrorDialog(
                    isVisible = true,
                    title = "Something went wrong"
                )
            )
        }
    }

    /**
     * These are the saved-state keys. Callers must store values under these exact strings, as
     * Booleans for allow_trial and force_weekly and as Strings for the rest.
     */
    private companion object {
        private const val TAG = "SubscriptionViewModel"
        private const val KEY_REQUEST_KEY = "key_request"
        private const val KEY_ALLOW_TRIAL = "allow_trial"
        private const val KEY_TEASER_BITMAP_INTERCHANGE_ID = "teaser_interchange_id"
        private const val KEY_TEASER_ANALYTICS_REASON = "teaser_analytics_reason"
        private const val KEY_FORCE_WEEKLY = "force_weekly"
        private const val KEY_FEATURES_LIST = "features"
        private const val KEY_ANALYTICS_REASON = "reason"
    }

}
