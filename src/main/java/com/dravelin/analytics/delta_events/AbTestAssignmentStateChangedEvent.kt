package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ab_test_assignment_state_changed

/**
 * Every field is optional and defaults to null, so callers set only the fields they know.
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
    /**
     * Builds a new ab_test_assignment_state_changed on each call and copies all eleven fields one
     * to one. Nulls are copied as null and nothing is validated.
     */
    override fun toLtBaseEvent(): LTBaseEvent {
        return ab_test_assignment_state_changed().apply {
            // Inside apply, a bare name resolves to the receiver's property, so the this@
            // qualifier is needed to read this data class's value.
            this.assignmentSource = this@AbTestAssignmentStateChangedEvent.assignmentSource
            this.experimentGroupName = this@AbTestAssignmentStateChangedEvent.experimentGroupName
            this.experimentGroupType = this@AbTestAssignmentStateChangedEvent.experimentGroupType
            this.experiment = this@AbTestAssignmentStateChangedEvent.experiment
            this.experimentState = this@AbTestAssignmentStateChangedEvent.experimentState
            this.variableKey = this@AbTestAssignmentStateChangedEvent.variableKey
            this.variableValue = this@AbTestAssignmentStateChangedEvent.variableValue
            this.variant = this@AbTestAssignmentStateChangedEvent.variant
            this.variantName = this@AbTestAssignmentStateChangedEvent.variantName
            this.definitionRevision = this@AbTestAssignmentStateChangedEvent.definitionRevision
            this.experimentGroupRevision = this@AbTestAssignmentStateChangedEvent.experimentGroupRevision
        }
    }
}
