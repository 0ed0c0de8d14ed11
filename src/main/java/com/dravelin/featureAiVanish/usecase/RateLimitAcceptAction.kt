/*
 * Premium button of the rate-limit dialog: logs the acceptance, then sends an open-subscription
 * event tagged "ai_vanish.rate_limit" on the toolbar launch bus.
 */
package com.dravelin.featureAiVanish.usecase

import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

internal class RateLimitAcceptAction(private val useCase: AiVanishErrorUseCase) : () -> Unit {
    override fun invoke() {
        useCase.aiVanishAnalytics.trackMessageViewDismissed("subscription", "accepted")
        useCase.toolbarLaunchBus.send(
            ToolbarLaunchEvent.LaunchOpenSubscription("ai_vanish.rate_limit")
        )
    }
}
