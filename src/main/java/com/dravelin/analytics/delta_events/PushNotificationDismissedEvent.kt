/*
 * Carries the campaign and notification ids and names of a dismissed push notification and copies
 * them into a push_notification_dismissed record. Every field defaults to null, so an event built
 * with no arguments is valid and equals any other such event. equals, hashCode and toString use
 * the same four fields in the same order.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.push_notification_dismissed

class PushNotificationDismissedEvent(
	val campaignId: CharSequence? = null,
	val campaignName: CharSequence? = null,
	val notificationId: CharSequence? = null,
	val notificationName: CharSequence? = null
) : DeltaEvent {
	override fun toLTBaseEvent(): LTBaseEvent = push_notification_dismissed().apply {
		campaign_id = this@PushNotificationDismissedEvent.campaignId
		campaign_name = this@PushNotificationDismissedEvent.campaignName
		notification_id = this@PushNotificationDismissedEvent.notificationId
		notification_name = this@PushNotificationDismissedEvent.notificationName
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PushNotificationDismissedEvent) return false
		if (campaignId != other.campaignId) return false
		if (campaignName != other.campaignName) return false
		if (notificationId != other.notificationId) return false
		if (notificationName != other.notificationName) return false
		return true
	}

	/**
	 * Folds the four fields with factor 31, with null counting as 0, so an event whose fields are
	 * all null hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = campaignId?.hashCode() ?: 0
		result = result * 31 + (campaignName?.hashCode() ?: 0)
		result = result * 31 + (notificationId?.hashCode() ?: 0)
		result = result * 31 + (notificationName?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"PushNotificationDismissedEvent(campaignId=$campaignId, campaignName=$campaignName, " +
			"notificationId=$notificationId, notificationName=$notificationName)"
}
