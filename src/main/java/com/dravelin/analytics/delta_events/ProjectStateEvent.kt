/*
 * A DeltaEvent with no state that becomes a project_state record whose six fields, from editorType
 * to stateType, are all set to null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.project_state

class ProjectStateEvent : DeltaEvent {

	override fun toLTBaseEvent(): LTBaseEvent = project_state().apply {
		editorType = null
		source = null
		sourceFlowId = null
		state = null
		stateId = null
		stateType = null
	}

	/**
	 * Compares by type alone, so every ProjectStateEvent equals every other.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is ProjectStateEvent
	}

	// All instances are equal, so they share one hash code.
	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String =
		"ProjectStateEvent(editorType=null, source=null, sourceFlowId=null, state=null, stateId=null, stateType=null)"
}
