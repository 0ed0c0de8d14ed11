/*
 * Wraps only a flow id and copies it into a new pro_features_violations_dismissed object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.pro_features_violations_dismissed

data class ProFeaturesViolationsDismissedEvent(
    val flowId: String? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent = pro_features_violations_dismissed().apply {
        // The target field is named flow_id, in snake_case.
        this.flow_id = this@ProFeaturesViolationsDismissedEvent.flowId
    }
}
