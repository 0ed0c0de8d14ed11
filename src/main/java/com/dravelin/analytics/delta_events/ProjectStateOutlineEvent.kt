/*
 * A DeltaEvent with no state that becomes a project_state_outline record with the editor type,
 * outline, reason, and trigger flow id and name all set to null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.project_state_outline

class ProjectStateOutlineEvent : DeltaEvent {

	override fun toLTBaseEvent(): LTBaseEvent = project_state_outline().apply {
		editorType = null
		projectOutline = null
		reason = null
		triggerFlowId = null
		triggerFlowName = null
	}

	/**
	 * Equality checks only the type, which matches the shared hash code below.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is ProjectStateOutlineEvent
	}

	// All instances are equal, so they share one hash code.
	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String =
		"ProjectStateOutlineEvent(editorType=null, projectOutline=null, reason=null, triggerFlowId=null, triggerFlowName=null)"
}
