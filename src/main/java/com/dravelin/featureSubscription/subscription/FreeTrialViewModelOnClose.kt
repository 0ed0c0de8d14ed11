/*
 * Handles the close button like back: reports a non-purchase dismissal, then sends Close(false).
 */
package com.dravelin.featureSubscription.subscription

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FreeTrialViewModel.onClose() {
    viewModelScope.launch {
        analyticsV2.reportScreenDismissed(isPurchased = false)
        closeChannel.send(FreeTrialViewModel.UiActions.Close(false))
    }
}
