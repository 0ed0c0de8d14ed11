/*
 * Describes the contract for reporting Braze push lifecycle events. A caller wraps one
 * AnalyticsData payload, any of whose fields may be null, in one of four event kinds and passes it
 * to logEvent.
 */
package com.dravelin.braze

/**
 * Sends analytics events for Braze push notifications
 */
interface BrazeAnalyticsEventSender {

    data class AnalyticsData(
        val title: String?,
        val message: String?,
        val notificationName: String?,
        val notificationId: String?,
        val inFlowLinkId: String?,
        val deepLink: String?,
        val campaignId: String?,
        val campaignName: String?,
    )

    /**
     * Sealed, so a when over the four subclasses inside logEvent is exhaustive; the subclasses
     * differ only in type and share the same payload.
     */
    sealed class LtPushEvent(val analyticsData: AnalyticsData) {
        class PushReceived(analyticsData: AnalyticsData) : LtPushEvent(analyticsData)
        class PushPresented(analyticsData: AnalyticsData) : LtPushEvent(analyticsData)
        class PushOpened(analyticsData: AnalyticsData) : LtPushEvent(analyticsData)
        class PushDismissed(analyticsData: AnalyticsData) : LtPushEvent(analyticsData)
    }

    fun logEvent(event: LtPushEvent)
}
