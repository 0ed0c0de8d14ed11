package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.project_state

class ProjectStateEvent : DeltaEvent {

	/**
	 * No data is held, so all six properties of the built project_state are always null.
	 */
	override fun toLTBaseEvent(): LTBaseEvent = project_state().apply {
		editorType = null
		source = null
		sourceFlowId = null
		state = null
		stateId = null
		stateType = null
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is ProjectStateEvent
	}

	// Hashing is unsupported for this event and always throws.
	override fun hashCode(): Int = throw NullPointerException()

	override fun toString(): String =
		"ProjectStateEvent(editorType=null, source=null, sourceFlowId=null, state=null, stateId=null, stateType=null)"
}
