/*
 * Carries the data of one received push notification in eight optional text fields and converts it
 * to an LTBaseEvent by copying every field onto a new push_notification_received object. Fields
 * left at their null default reach the event as null, and nothing here fills or checks them.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.push_notification_received

/**
 * Maps to event: push_notification_received
 */
data class PushNotificationReceivedEvent(
    val campaignId: CharSequence? = null,
    val campaignName: CharSequence? = null,
    val inFlowLinkId: CharSequence? = null,
    val message: CharSequence? = null,
    val notificationId: CharSequence? = null,
    val notificationName: CharSequence? = null,
    val title: CharSequence? = null,
    val userInfo: CharSequence? = null,
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return push_notification_received().apply {
            this.campaignId = this@PushNotificationReceivedEvent.campaignId
            this.campaignName = this@PushNotificationReceivedEvent.campaignName
            this.inFlowLinkId = this@PushNotificationReceivedEvent.inFlowLinkId
            this.message = this@PushNotificationReceivedEvent.message
            this.notificationId = this@PushNotificationReceivedEvent.notificationId
            this.notificationName = this@PushNotificationReceivedEvent.notificationName
            this.title = this@PushNotificationReceivedEvent.title
            // userInfo is a single CharSequence, so any structured payload has to be turned into
            // text before it reaches this class.
            this.userInfo = this@PushNotificationReceivedEvent.userInfo
        }
    }
}
