/*
 * Handles back by reporting a non-purchase dismissal, then sending Close(false) to closeChannel.
 */
package com.dravelin.featureSubscription.subscription

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FreeTrialViewModel.onBack() {
    viewModelScope.launch {
        analyticsV2.reportScreenDismissed(isPurchased = false)
        closeChannel.send(FreeTrialViewModel.UiActions.Close(false))
    }
}
