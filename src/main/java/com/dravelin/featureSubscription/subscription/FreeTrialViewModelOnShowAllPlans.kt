/*
 * Records the see-all-plans press and closes this screen with Close(false), without reporting a
 * dismissal.
 */
package com.dravelin.featureSubscription.subscription

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FreeTrialViewModel.onShowAllPlans() {
    viewModelScope.launch {
        analyticsV2.reportButtonPressed("see_all_plans")
        closeChannel.send(FreeTrialViewModel.UiActions.Close(false))
    }
}
