/*
 * Reports the start of a named process as a feature_process_started. processId and processName are
 * required, and the other four fields default to null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_process_started

data class FeatureProcessStartedEvent(
    val endpoint: CharSequence? = null,
    val interactionId: CharSequence? = null,
    val processId: CharSequence,
    val processName: CharSequence,
    val source: CharSequence? = null,
    val sourceFlowId: CharSequence? = null,
) : DeltaEvent {

    /**
     * Builds a new feature_process_started on each call and copies each of the six fields
     * unchanged, nulls included.
     */
    override fun toLTBaseEvent(): LTBaseEvent =
        feature_process_started().apply {
            endpoint = this@FeatureProcessStartedEvent.endpoint
            interactionId = this@FeatureProcessStartedEvent.interactionId
            processId = this@FeatureProcessStartedEvent.processId
            processName = this@FeatureProcessStartedEvent.processName
            source = this@FeatureProcessStartedEvent.source
            sourceFlowId = this@FeatureProcessStartedEvent.sourceFlowId
        }
}
