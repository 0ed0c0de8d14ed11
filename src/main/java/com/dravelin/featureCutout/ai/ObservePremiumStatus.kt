/*
 * Refreshes hasSubscription from billing each time the premium status flow emits.
 */
package com.dravelin.featureCutout.ai

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AiBackgroundReplacementFeatureViewModel.observePremiumStatus() {
    // This returns only when premiumStatusFlow completes.
    photoleapBilling.premiumStatusFlow.collectLatest {
        // The emitted value is ignored, and the status is queried again instead.
        hasSubscription = photoleapBilling.isFreemiumOrPremium()
    }
}
