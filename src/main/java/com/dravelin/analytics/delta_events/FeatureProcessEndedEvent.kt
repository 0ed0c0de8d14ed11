package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_process_ended

/**
 * Unlike the layer events, this constructor is public. Only processId and processName are
 * required, and every other field defaults to null, so callers pass just what applies by name.
 */
data class FeatureProcessEndedEvent(
    val assetType: CharSequence? = null,
    val error: CharSequence? = null,
    val objectClassName: CharSequence? = null,
    val objectId: CharSequence? = null,
    val processDetails: CharSequence? = null,
    val processId: CharSequence,
    val processName: CharSequence,
    val reason: CharSequence? = null,
    val returnedValue: CharSequence? = null,
) : DeltaEvent {
    /**
     * Nulls are copied as they are, with no field checked or changed.
     */
    override fun toBaseEvent(): LTBaseEvent =
        feature_process_ended().apply {
            assetType = this@FeatureProcessEndedEvent.assetType
            error = this@FeatureProcessEndedEvent.error
            objectClassName = this@FeatureProcessEndedEvent.objectClassName
            objectId = this@FeatureProcessEndedEvent.objectId
            processDetails = this@FeatureProcessEndedEvent.processDetails
            processId = this@FeatureProcessEndedEvent.processId
            processName = this@FeatureProcessEndedEvent.processName
            reason = this@FeatureProcessEndedEvent.reason
            returnedValue = this@FeatureProcessEndedEvent.returnedValue
        }
}
