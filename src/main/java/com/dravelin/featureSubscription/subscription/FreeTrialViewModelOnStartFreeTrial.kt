/*
 * Runs the yearly trial purchase. It reports start events and launches the purchase through
 * subscriptionUseCase. It then reports the outcome to both analytics services. Only on a completed
 * purchase does it schedule the trial reminder and close the screen as premium.
 */
package com.dravelin.featureSubscription.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.dravelin.featureSubscription.data.UiErrorDialog
import com.dravelin.photoleap.analytics.Analytics
import kotlinx.coroutines.launch
import timber.log.Timber

fun FreeTrialViewModel.onStartFreeTrial(activity: ComponentActivity) {
    viewModelScope.launch {
        val success = Analytics.Result.Success
        val cancel = Analytics.Result.Cancel
        // Looked up before purchasing so the same offer id is reported at the start and, on a
        // completed purchase, at the end.
        val offerId = subscriptionUseCase.getOfferIdForType(OfferType.Yearly, withTrial = true)
        analyticsV2.reportPurchaseStarted(
            productId = offerId, screenType = "trial_communication"
        )
        analytics.reportPurchaseProcessStarted(offerId)
        analyticsV2.reportButtonPressed("start_free_trial")
        subscriptionUseCase.startPurchase(
            offerType = OfferType.Yearly,
            activity = activity,
            withTrial = true,
            weeklyOnly = false
        ).onFailure {
            // On failure the error is logged and reported with empty or null ids, and only an
            // error dialog is sent, so the screen stays open.
            Timber.tag("FreeTrialViewModel").e(it, FreeTrialViewModel.errorMsg)
            analyticsV2.reportPurchaseEnded(
                result = Analytics.Result.Failure, productId = "", error = it.message
            )
            analytics.reportPurchaseProcessEnded(
                result = Analytics.Result.Failure,
                productId = null,
                offerId = null
            )
            val errorDialog = UiErrorDialog(
                isVisible = true,
                title = context.getString(R.string.general_error_title)
            )
            errorDialogChannel.send(errorDialog)
        }.onSuccess {
            // An empty result counts as a cancel: it is reported with an empty id and nothing else
            // happens, leaving the screen open for another attempt.
            analyticsV2.reportPurchaseEnded(
                if (it.isNotEmpty()) success else cancel, if (it.isNotEmpty()) offerId else "", null
            )
            analytics.reportPurchaseProcessEnded(
                if (it.isNotEmpty()) success else cancel, if (it.isNotEmpty()) offerId else "", null
            )
            if (it.isNotEmpty()) {
                freeTrialNotificationUseCase.scheduleTrialReminder()
                analyticsV2.reportScreenDismissed(isPurchased = true)
                closeChannel.send(FreeTrialViewModel.UiActions.Close(true))
            }
        }
    }
}
