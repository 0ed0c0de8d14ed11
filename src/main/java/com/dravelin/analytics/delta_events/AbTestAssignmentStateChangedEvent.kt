/*
 * Turns an A/B test assignment change into the analytics record by copying each of its eleven
 * fields across one to one, with no conversion or checks.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ab_test_assignment_state_changed

/**
 * Every field defaults to null, so a caller may set only the ones it knows; unset fields reach the
 * record as null.
 */
data class AbTestAssignmentStateChangedEvent(
    val assignmentSource: CharSequence? = null,
    val experimentGroupName: CharSequence? = null,
    val experimentGroupType: CharSequence? = null,
    val experiment: CharSequence? = null,
    val experimentState: CharSequence? = null,
    val variableKey: CharSequence? = null,
    val variableValue: CharSequence? = null,
    val variant: CharSequence? = null,
    val variantName: CharSequence? = null,
    val definitionRevision: Long? = null,
    val experimentGroupRevision: Long? = null,
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        // Inside apply, this is the new record, so each right side needs the this@ label to read
        // this event's field.
        return ab_test_assignment_state_changed().apply {
            this.assignment_source = this@AbTestAssignmentStateChangedEvent.assignmentSource
            this.experiment_group_name = this@AbTestAssignmentStateChangedEvent.experimentGroupName
            this.experiment_group_type = this@AbTestAssignmentStateChangedEvent.experimentGroupType
            // Both types have a field named experiment; an unlabeled right side would resolve to
            // the record's own field and copy it onto itself.
            this.experiment = this@AbTestAssignmentStateChangedEvent.experiment
            this.experiment_state = this@AbTestAssignmentStateChangedEvent.experimentState
            this.variable_key = this@AbTestAssignmentStateChangedEvent.variableKey
            this.variable_value = this@AbTestAssignmentStateChangedEvent.variableValue
            this.variant = this@AbTestAssignmentStateChangedEvent.variant
            this.variant_name = this@AbTestAssignmentStateChangedEvent.variantName
            this.definition_revision = this@AbTestAssignmentStateChangedEvent.definitionRevision
            this.experiment_group_revision = this@AbTestAssignmentStateChangedEvent.experimentGroupRevision
        }
    }
}
