/*
 * Stores the new premium status and, only when it is Premium, either re-requests the rate-limited
 * scene from the current UI state or, for teaser variant "variant1", re-adds and applies the
 * current history item.
 */
package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import com.dravelin.libBilling.PremiumStatus

/**
 * Handles refreshing the UI and data when the user's Pro status changes
 */
internal suspend fun PresetsAllAiViewModel.refreshOnProStatus(premiumStatus: PremiumStatus) {
    this.premiumStatus = premiumStatus

    val newPremiumState = uiState.value
    if (premiumStatus is PremiumStatus.Premium) {
        if (newPremiumState is PresetsAiUiState.ShowRateLimited) {
            onRequireNewScene(newPremiumState.queryParams, newPremiumState.itemIndex, false)
        } else if (subscriptionTeaserVariant == "variant1") {
            // Does nothing when no current history item is set.
            historyUseCase.currentItem?.let {
                historyUseCase.addItem(it)
                applyHistoryItem(it)
                updateHistoryState()
            }
        }
    }
}
