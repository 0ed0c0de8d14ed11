/*
 * Records a project action for analytics and copies it, field by field, into a project_action
 * record. Only four values come from the constructor. The other five are fixed, so every instance
 * reports isNew true, reason editing_started, and a null interaction, template and source. equals,
 * hashCode and toString all cover the same nine fields.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.project_action

class ProjectActionEvent(
	val createdProjectId: CharSequence?,

	val previousQuickartType: CharSequence?,
	val projectId: CharSequence,
	val quickartType: CharSequence?,
) : DeltaEvent {
	/**
	 * These are set here rather than passed in, yet they are still compared in equals and mixed
	 * into hashCode.
	 */
	val interactionId: CharSequence? = null
	val isNew: Boolean = true
	val parentTemplateId: CharSequence? = null
	val reason: CharSequence = "editing_started"
	val source: CharSequence? = null

	/**
	 * The this@ProjectActionEvent qualifier is needed because the project_action receiver has
	 * properties of the same names, such as reason and source.
	 */
	override fun toLTBaseEvent(): LTBaseEvent = project_action().apply {
		created_project_id = this@ProjectActionEvent.createdProjectId
		interaction_id = this@ProjectActionEvent.interactionId
		is_new = this@ProjectActionEvent.isNew
		parent_template_id = this@ProjectActionEvent.parentTemplateId
		previous_quickart_type = this@ProjectActionEvent.previousQuickartType
		project_id = this@ProjectActionEvent.projectId
		quickart_type = this@ProjectActionEvent.quickartType
		reason = this@ProjectActionEvent.reason
		source = this@ProjectActionEvent.source
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProjectActionEvent) return false
		if (createdProjectId != other.createdProjectId) return false
		if (interactionId != other.interactionId) return false
		if (isNew != other.isNew) return false
		if (parentTemplateId != other.parentTemplateId) return false
		if (previousQuickartType != other.previousQuickartType) return false
		if (projectId != other.projectId) return false
		if (quickartType != other.quickartType) return false
		if (reason != other.reason) return false
		if (source != other.source) return false
		return true
	}

	/**
	 * Fields are folded in the order equals checks them, multiplying by 31 at each step; null
	 * fields add 0, and isNew adds 1 or 0.
	 */
	override fun hashCode(): Int {
		var result = createdProjectId?.hashCode() ?: 0
		result = result * 31 + (interactionId?.hashCode() ?: 0)
		result = result * 31 + if (isNew) 1 else 0
		result = result * 31 + (parentTemplateId?.hashCode() ?: 0)
		result = result * 31 + (previousQuickartType?.hashCode() ?: 0)
		result = result * 31 + projectId.hashCode()
		result = result * 31 + (quickartType?.hashCode() ?: 0)
		result = result * 31 + reason.hashCode()
		result = result * 31 + (source?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"ProjectActionEvent(createdProjectId=$createdProjectId, interactionId=$interactionId, isNew=$isNew, " +
			"parentTemplateId=$parentTemplateId, previousQuickartType=$previousQuickartType, projectId=$projectId, " +
			"quickartType=$quickartType, reason=$reason, source=$source)"
}
