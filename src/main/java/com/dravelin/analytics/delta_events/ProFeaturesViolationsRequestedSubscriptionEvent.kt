/*
 * A DeltaEvent with no state that becomes a pro_features_violations_requested_subscription record
 * with both flowId and subscriptionFlowId set to null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.pro_features_violations_requested_subscription

class ProFeaturesViolationsRequestedSubscriptionEvent : DeltaEvent {

	override fun toLTBaseEvent(): LTBaseEvent = pro_features_violations_requested_subscription().apply {
		flowId = null
		subscriptionFlowId = null
	}

	/**
	 * Any two instances are equal because only the type is checked, and hashCode below matches
	 * this.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is ProFeaturesViolationsRequestedSubscriptionEvent
	}

	// All instances share one hash code, consistent with equals.
	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String =
		"ProFeaturesViolationsRequestedSubscriptionEvent(flowId=null, subscriptionFlowId=null)"
}
