/*
 * Turns the push notification events that arrive through the BrazeAnalyticsEventSender interface
 * into Delta events and sends each one through DeltaAnalyticsManager. Each of the four push event
 * subtypes maps to exactly one Delta event type, copying fields from the event's analyticsData.
 * Because the when is used as an expression, it must cover every subtype of LtPushEvent. The
 * subtypes differ only in which fields they keep, so adding a field to one event does not carry it
 * to the others.
 */
package com.dravelin.analytics.core.delta

import com.dravelin.analytics.delta_events.DeltaEvent
import com.dravelin.analytics.delta_events.PushNotificationDismissedEvent
import com.dravelin.analytics.delta_events.PushNotificationOpenedEvent
import com.dravelin.analytics.delta_events.PushNotificationPresentedEvent
import com.dravelin.analytics.delta_events.PushNotificationReceivedEvent
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.braze.BrazeAnalyticsEventSender

class DefaultBrazePushAnalyticsSender : BrazeAnalyticsEventSender {

    override fun logEvent(event: BrazeAnalyticsEventSender.LtPushEvent) {
        val deltaEvent: DeltaEvent = when (event) {
            is BrazeAnalyticsEventSender.LtPushEvent.PushPresented -> {
                val analyticsData = event.analyticsData
                // The presented event is the only one that carries the deep link, and it also
                // keeps the in-flow link id, title and message.
                PushNotificationPresentedEvent(campaignId = analyticsData.campaignId, campaignName = analyticsData.campaignName,
                    notificationId = analyticsData.notificationId, notificationName = analyticsData.notificationName, inFlowLinkId = analyticsData.inFlowLinkId,
                    deepLink = analyticsData.deepLink, title = analyticsData.title, message = analyticsData.message)
            }
            is BrazeAnalyticsEventSender.LtPushEvent.PushDismissed -> {
                val analyticsData = event.analyticsData
                // The dismissed event keeps only the campaign and notification ids and names.
                PushNotificationDismissedEvent(campaignId = analyticsData.campaignId, campaignName = analyticsData.campaignName,
                    notificationId = analyticsData.notificationId, notificationName = analyticsData.notificationName)
            }
            is BrazeAnalyticsEventSender.LtPushEvent.PushOpened -> {
                val analyticsData = event.analyticsData
                // The opened event adds the in-flow link id but no title, message or deep link.
                PushNotificationOpenedEvent(campaignId = analyticsData.campaignId, campaignName = analyticsData.campaignName,
                    notificationId = analyticsData.notificationId, notificationName = analyticsData.notificationName, inFlowLinkId = analyticsData.inFlowLinkId)
            }
            is BrazeAnalyticsEventSender.LtPushEvent.PushReceived -> {
                val analyticsData = event.analyticsData
                // The received event keeps the in-flow link id, title and message, but not the
                // deep link.
                PushNotificationReceivedEvent(campaignId = analyticsData.campaignId, campaignName = analyticsData.campaignName,
                    notificationId = analyticsData.notificationId, notificationName = analyticsData.notificationName, inFlowLinkId = analyticsData.inFlowLinkId,
                    title = analyticsData.title, message = analyticsData.message)
            }
        }

        // Sending happens on the caller's thread once the mapping is done; this method returns
        // nothing.
        DeltaAnalyticsManager.sendEvent(deltaEvent)
    }
}
