/*
 * A DeltaEvent with no state that becomes a pro_features_violations_presented record with flowId
 * set to null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.pro_features_violations_presented

class ProFeaturesViolationsPresentedEvent : DeltaEvent {

	override fun toLTBaseEvent(): LTBaseEvent = pro_features_violations_presented().apply {
		flowId = null
	}

	/**
	 * Equality is by type alone, since the class holds no fields to compare.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is ProFeaturesViolationsPresentedEvent
	}

	// All instances are equal, so they share one hash code.
	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String = "ProFeaturesViolationsPresentedEvent(flowId=null)"
}
