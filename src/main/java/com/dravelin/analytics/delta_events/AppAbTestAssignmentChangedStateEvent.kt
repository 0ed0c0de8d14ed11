/*
 * Describes a change in an A/B test assignment as seven optional text fields. It turns them into
 * an app_ab_test_assignment_changed_state base event by creating that object and copying every
 * field across by name, with null for any field the caller omitted.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.app_ab_test_assignment_changed_state

/**
 * Deprecated, so each use warns at compile time, though toLTBaseEvent still produces a complete
 * event.
 */
@Deprecated("")
data class AppAbTestAssignmentChangedStateEvent(
    val assignmentSource: CharSequence? = null,
    val experimentName: CharSequence? = null,
    val experimentState: CharSequence? = null,
    val userType: CharSequence? = null,
    val variableKey: CharSequence? = null,
    val variableValue: CharSequence? = null,
    val variantName: CharSequence? = null,
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return app_ab_test_assignment_changed_state().apply {
            assignmentSource = this@AppAbTestAssignmentChangedStateEvent.assignmentSource
            experimentName = this@AppAbTestAssignmentChangedStateEvent.experimentName
            experimentState = this@AppAbTestAssignmentChangedStateEvent.experimentState
            userType = this@AppAbTestAssignmentChangedStateEvent.userType
            variableKey = this@AppAbTestAssignmentChangedStateEvent.variableKey
            variableValue = this@AppAbTestAssignmentChangedStateEvent.variableValue
            variantName = this@AppAbTestAssignmentChangedStateEvent.variantName
        }
    }
}
