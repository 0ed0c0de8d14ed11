/*
 * Holds the outcome of handling one push notification as an immutable value and converts it to an
 * LTBaseEvent. Each call to toLTBaseEvent builds a fresh push_notification_processed and copies
 * all six fields onto it unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.push_notification_processed

/**
 * Maps to event: push_notification_processed
 */
data class PushNotificationProcessedEvent(
    val campaignId: CharSequence? = null,
    val campaignName: CharSequence? = null,
    val error: CharSequence? = null,
    val isSuccessful: Boolean = false,
    val notificationId: CharSequence? = null,
    val notificationName: CharSequence? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return push_notification_processed().apply {
            // The this@ label is required because inside apply a bare campaignId resolves to the
            // new event's own property, so the assignment would copy that property onto itself.
            this.campaignId = this@PushNotificationProcessedEvent.campaignId
            this.campaignName = this@PushNotificationProcessedEvent.campaignName
            this.error = this@PushNotificationProcessedEvent.error
            this.isSuccessful = this@PushNotificationProcessedEvent.isSuccessful
            this.notificationId = this@PushNotificationProcessedEvent.notificationId
            this.notificationName = this@PushNotificationProcessedEvent.notificationName
        }
    }
}
