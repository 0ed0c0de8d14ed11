/*
 * Reports the pro features usage state for an editor flow and copies its six optional fields onto
 * a new pro_features_usage_state object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.pro_features_usage_state

/**
 * violationsList is one string rather than a collection. triggerFlowId and triggerFlowName are
 * kept separate from flowId, and all fields default to null.
 */
data class ProFeaturesUsageStateEvent(
    val editorType: String? = null,
    val flowId: String? = null,
    val reason: String? = null,
    val triggerFlowId: String? = null,
    val triggerFlowName: String? = null,
    val violationsList: String? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent = pro_features_usage_state().apply {
        editorType = this@ProFeaturesUsageStateEvent.editorType
        flowId = this@ProFeaturesUsageStateEvent.flowId
        reason = this@ProFeaturesUsageStateEvent.reason
        triggerFlowId = this@ProFeaturesUsageStateEvent.triggerFlowId
        triggerFlowName = this@ProFeaturesUsageStateEvent.triggerFlowName
        violationsList = this@ProFeaturesUsageStateEvent.violationsList
    }
}
