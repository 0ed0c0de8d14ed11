/*
 * A DeltaEvent with no state that becomes a project_size record with the project id, size in bytes
 * and quickart type all set to null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.project_size

class ProjectSizeEvent : DeltaEvent {

	override fun toLTBaseEvent(): LTBaseEvent = project_size().apply {
		project_id = null
		project_size_in_bytes = null
		quickart_type = null
	}

	/**
	 * All instances compare equal by type alone.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is ProjectSizeEvent
	}

	// All instances are equal, so they share one hash code.
	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String =
		"ProjectSizeEvent(projectId=null, projectSizeInBytes=null, quickartType=null)"

}
