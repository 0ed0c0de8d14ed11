/*
 * Carries the campaign and notification ids and names, plus the in-flow link and action ids, of an
 * opened push notification and copies all six into a push_notification_opened record. Every field
 * defaults to null. equals, hashCode and toString all cover the same six fields but start with
 * actionId, which is last in the constructor, so positional calls must pass the other five first.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.push_notification_opened

class PushNotificationOpenedEvent(
	val campaignId: CharSequence? = null,
	val campaignName: CharSequence? = null,
	val inFlowLinkId: CharSequence? = null,
	val notificationId: CharSequence? = null,
	val notificationName: CharSequence? = null,
	val actionId: CharSequence? = null
) : DeltaEvent {
	
	/**
	 * The this@PushNotificationOpenedEvent qualifier is required because the
	 * push_notification_opened receiver has properties with these same names, so an unqualified
	 * right-hand side would read the receiver's own value.
	 */
	override fun toLTBaseEvent(): LTBaseEvent = push_notification_opened().apply {
		actionId = this@PushNotificationOpenedEvent.actionId
		campaignId = this@PushNotificationOpenedEvent.campaignId
		campaignName = this@PushNotificationOpenedEvent.campaignName
		inFlowLinkId = this@PushNotificationOpenedEvent.inFlowLinkId
		notificationId = this@PushNotificationOpenedEvent.notificationId
		notificationName = this@PushNotificationOpenedEvent.notificationName
	}

	/**
	 * actionId takes part in equality like the other constructor fields.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PushNotificationOpenedEvent) return false
		if (actionId != other.actionId) return false
		if (campaignId != other.campaignId) return false
		if (campaignName != other.campaignName) return false
		if (inFlowLinkId != other.inFlowLinkId) return false
		if (notificationId != other.notificationId) return false
		if (notificationName != other.notificationName) return false
		return true
	}

	override fun hashCode(): Int {
		// Starts from actionId. The five other constructor fields are then
		// folded in with factor 31.
		var result = actionId?.hashCode() ?: 0
		result = result * 31 + (campaignId?.hashCode() ?: 0)
		result = result * 31 + (campaignName?.hashCode() ?: 0)
		result = result * 31 + (inFlowLinkId?.hashCode() ?: 0)
		result = result * 31 + (notificationId?.hashCode() ?: 0)
		result = result * 31 + (notificationName?.hashCode() ?: 0)
		// An event with every field null returns 0.
		return result
	}

	override fun toString(): String =
		"PushNotificationOpenedEvent(actionId=$actionId, campaignId=$campaignId, campaignName=$campaignName, " +
			"inFlowLinkId=$inFlowLinkId, notificationId=$notificationId, notificationName=$notificationName)"
}
