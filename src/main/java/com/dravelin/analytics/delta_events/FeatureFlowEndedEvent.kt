/*
 * Reports the end of a feature flow and converts it into a feature_flow_ended base event through
 * toLTBaseEvent, which copies all eight properties onto a new target object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_flow_ended

data class FeatureFlowEndedEvent private constructor(
    val assetType: CharSequence?,
    val didProjectChange: Boolean,
    val eligibilityWaiver: CharSequence?,
    val featureName: CharSequence,
    val featureState: CharSequence?,
    val flowId: CharSequence,
    val isRestrictedItemApplied: Boolean?,
    val result: CharSequence
) : DeltaEvent {
    // Always an image flow that changed the project, without waiver or restriction info.
    constructor(
        featureName: CharSequence,
        featureState: CharSequence?,
        flowId: CharSequence,
        result: CharSequence
    ) : this("image", true, null, featureName, featureState, flowId, null, result)

    override fun toLTBaseEvent(): LTBaseEvent {
        return feature_flow_ended().apply {
            this.assetType = this@FeatureFlowEndedEvent.assetType
            this.didProjectChange = this@FeatureFlowEndedEvent.didProjectChange
            this.eligibilityWaiver = this@FeatureFlowEndedEvent.eligibilityWaiver
            this.featureName = this@FeatureFlowEndedEvent.featureName
            this.featureState = this@FeatureFlowEndedEvent.featureState
            this.flowId = this@FeatureFlowEndedEvent.flowId
            // This is a nullable Boolean: a flow built with the public constructor, e.g.
            // FeatureFlowEndedEvent(name, null, "f1", "done"), sends null here, not false,
            // alongside assetType "image" and a null eligibilityWaiver.
            this.isRestrictedItemApplied = this@FeatureFlowEndedEvent.isRestrictedItemApplied
            this.result = this@FeatureFlowEndedEvent.result
        }
    }
}
