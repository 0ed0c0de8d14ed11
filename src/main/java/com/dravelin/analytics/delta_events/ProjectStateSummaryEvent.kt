/*
 * A DeltaEvent with no state that becomes a project_state_summary record with all seven fields set
 * to null, including summary and the flow and trigger flow ids and names.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.project_state_summary

class ProjectStateSummaryEvent : DeltaEvent {

	override fun toLTBaseEvent(): LTBaseEvent = project_state_summary().apply {
		editorType = null
		flowId = null
		flowName = null
		reason = null
		summary = null
		triggerFlowId = null
		triggerFlowName = null
	}

	/**
	 * Compares by type alone, since the class has no fields.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is ProjectStateSummaryEvent
	}

	// All instances are equal, so they share one hash code.
	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String =
		"ProjectStateSummaryEvent(editorType=null, flowId=null, flowName=null, reason=null, summary=null, triggerFlowId=null, triggerFlowName=null)"
}
