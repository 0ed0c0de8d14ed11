/*
 * Reports the start of a feature flow and converts it into a feature_flow_started base event;
 * toLTBaseEvent copies the six properties onto a new target without checks.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_flow_started

data class FeatureFlowStartedEvent private constructor(
    val assetType: CharSequence?,
    val featureName: CharSequence,
    val flowId: CharSequence,
    val preprocessingPercentageCompletion: Float,
    val restrictions: CharSequence?,
    val source: CharSequence
) : DeltaEvent {
    // Preprocessing starts at zero and no restrictions are reported.
    constructor(
        assetType: CharSequence?,
        featureName: CharSequence,
        flowId: CharSequence,
        source: CharSequence
    ) : this(assetType, featureName, flowId, 0.0f, null, source)

    override fun toLTBaseEvent(): LTBaseEvent {
        return feature_flow_started().apply {
            this.assetType = this@FeatureFlowStartedEvent.assetType
            this.featureName = this@FeatureFlowStartedEvent.featureName
            this.flowId = this@FeatureFlowStartedEvent.flowId
            // The Float is copied without rescaling or clamping; the public constructor supplies
            // 0.0f, and since every property is read-only nothing here updates it as preprocessing
            // advances.
            this.preprocessingPercentageCompletion = this@FeatureFlowStartedEvent.preprocessingPercentageCompletion
            this.restrictions = this@FeatureFlowStartedEvent.restrictions
            this.source = this@FeatureFlowStartedEvent.source
        }
    }
}
