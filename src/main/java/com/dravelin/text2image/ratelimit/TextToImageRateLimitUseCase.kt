/*
 * Builds the dialog event shown when text-to-image generation hits its rate limit, after logging
 * that the dialog was presented. Each call makes a fresh message id, stores it on the shared
 * analytics object and sends it as the presentation id, then returns a dialog carrying the hourly
 * limit read from a feature flag.
 */
package com.dravelin.text2image.ratelimit

import com.dravelin.analytics.delta_events.MessageViewPresentedEvent
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.text2image.TextToImageDialogEvent
import com.dravelin.text2image.analytics.TextToImageAnalytics
import javax.inject.Inject
import javax.inject.Named

class TextToImageRateLimitUseCase @Inject constructor(
	val billing: PhotoleapBilling,
	private val featureFlags: FeatureFlags,
	@Named("Photoleap.Operations") val rateLimit: RateLimit,
	private val analytics: TextToImageAnalytics,
) {

	fun createRateLimitEvent(): TextToImageDialogEvent {
		// A new message id is generated for every presented rate-limit dialog
		val messageId = analytics.uuidProvider.randomUUID().toString()
		analytics.messageId = messageId
		analytics.analytics.sendDeltaEvent(
			MessageViewPresentedEvent(context = null, presentationId = messageId, source = "tti_2", sourceFlowId = analytics.flowId.toString(), viewName = "rate_limit")
		)
		// The flag is read as a Long and narrowed to Int for the dialog.
		return TextToImageDialogEvent.RateLimitDialog(
			featureFlags.getLong(FeatureFlags.FeatureFlagEntry.T2IRateLimitPerHour).toInt()
		)
	}

}
