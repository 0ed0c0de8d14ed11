package com.dravelin.featureCutout.ai

import kotlinx.coroutines.flow.collectLatest

class InitBillingAction(
    private val useCase: AiBackgroundReplacementToolbarUseCase,
) {
    suspend operator fun invoke() {
        // Re-query the premium state whenever the billing status changes
        useCase.billing.premiumStatusFlow.collectLatest {
            useCase.isPremium = useCase.billing.hasPremium()
        }
    }
}
