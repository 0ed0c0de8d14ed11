/*
 * Carries what a presented push notification showed, such as its campaign, deep link, message and
 * title, and copies all eight values into a push_notification_presented record. Every field
 * defaults to null. equals, hashCode and toString use the eight fields in the constructor's order,
 * so equal events always hash alike.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.push_notification_presented

class PushNotificationPresentedEvent(
	val campaignId: CharSequence? = null,
	val campaignName: CharSequence? = null,
	val deepLink: CharSequence? = null,
	val inFlowLinkId: CharSequence? = null,
	val message: CharSequence? = null,
	val notificationId: CharSequence? = null,
	val notificationName: CharSequence? = null,
	val title: CharSequence? = null
) : DeltaEvent {
	/**
	 * The this@PushNotificationPresentedEvent qualifier is required because the receiver inside
	 * apply has properties with these same names; without it, each receiver property would be
	 * assigned to itself.
	 */
	override fun toLTBaseEvent(): LTBaseEvent = push_notification_presented().apply {
		campaignId = this@PushNotificationPresentedEvent.campaignId
		campaignName = this@PushNotificationPresentedEvent.campaignName
		deepLink = this@PushNotificationPresentedEvent.deepLink
		inFlowLinkId = this@PushNotificationPresentedEvent.inFlowLinkId
		message = this@PushNotificationPresentedEvent.message
		notificationId = this@PushNotificationPresentedEvent.notificationId
		notificationName = this@PushNotificationPresentedEvent.notificationName
		title = this@PushNotificationPresentedEvent.title
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PushNotificationPresentedEvent) return false
		if (campaignId != other.campaignId) return false
		if (campaignName != other.campaignName) return false
		if (deepLink != other.deepLink) return false
		if (inFlowLinkId != other.inFlowLinkId) return false
		if (message != other.message) return false
		if (notificationId != other.notificationId) return false
		if (notificationName != other.notificationName) return false
		if (title != other.title) return false
		return true
	}

	/**
	 * Folds the eight fields in constructor order with factor 31, with null counting as 0. For
	 * example, one non-null field with hash h and the rest null gives h times 31 to the power of
	 * the number of fields after it.
	 */
	override fun hashCode(): Int {
		var result = campaignId?.hashCode() ?: 0
		result = result * 31 + (campaignName?.hashCode() ?: 0)
		result = result * 31 + (deepLink?.hashCode() ?: 0)
		result = result * 31 + (inFlowLinkId?.hashCode() ?: 0)
		result = result * 31 + (message?.hashCode() ?: 0)
		result = result * 31 + (notificationId?.hashCode() ?: 0)
		result = result * 31 + (notificationName?.hashCode() ?: 0)
		result = result * 31 + (title?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"PushNotificationPresentedEvent(campaignId=$campaignId, campaignName=$campaignName, deepLink=$deepLink, " +
			"inFlowLinkId=$inFlowLinkId, message=$message, notificationId=$notificationId, " +
			"notificationName=$notificationName, title=$title)"
}
