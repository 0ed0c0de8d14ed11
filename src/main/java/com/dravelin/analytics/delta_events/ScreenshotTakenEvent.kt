package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.screenshot_taken

/**
 * An event sent when screenshot has been taken.
 *
 * @param isVipFeatureUsed Did the screenshot taken while VIP feature was running.
 * @param currentFeatureName Name of the feature that was running,
 * @param screenName Name of the screen the screenshot was taken,
 * @param wasScreenshotBlocked Was the screenshot was taken after screen recording had started.
 */
@Suppress("KDocUnresolvedReference")
@Deprecated("The event is not supported on Android.")
data class ScreenshotTakenEvent(
    val currentFeatureName: CharSequence?,
    val featureUsageId: CharSequence?,
    val isVipFeatureUsed: Boolean,
    val screenName: CharSequence?,
    val wasScreenshotBlocked: Boolean
) : DeltaEvent {
    /**
     * No-arg form with both flags false and all names and ids null, so an empty event reads as no
     * VIP feature and no blocked screenshot.
     */
    constructor() : this(
        currentFeatureName = null,
        featureUsageId = null,
        isVipFeatureUsed = false,
        screenName = null,
        wasScreenshotBlocked = false
    )

    /**
     * Copies every field, including featureUsageId, onto a fresh screenshot_taken, forwarding
     * nulls rather than dropping them.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return screenshot_taken().also {
            it.isVipFeatureUsed = isVipFeatureUsed
            it.currentFeatureName = currentFeatureName
            it.screenName = screenName
            it.wasScreenshotBlocked = wasScreenshotBlocked
            it.featureUsageId = featureUsageId
        }
    }
}
