/*
 * Negative button of the rate-limit dialog: logs the dismissal with a null source.
 */
package com.dravelin.featureAiVanish.usecase

internal class RateLimitDismissAction(private val useCase: AiVanishErrorUseCase) : () -> Unit {
    override fun invoke() {
        useCase.aiVanishAnalytics.trackMessageViewDismissed(null, "dismissed")
    }
}
