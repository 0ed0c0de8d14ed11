/*
 * Reports the end of a named process as a feature_process_ended. Only processId and processName
 * are required and the rest default to null, so callers name just what applies, as in
 * FeatureProcessEndedEvent(processId = "p1", processName = "n", error = "e").
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_process_ended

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
     * The target uses snake_case names, yet error and reason match this class's names, so the
     * this@ label is what reads this event's values there.
     */
    override fun toLTBaseEvent(): LTBaseEvent =
        feature_process_ended().apply {
            asset_type = this@FeatureProcessEndedEvent.assetType
            error = this@FeatureProcessEndedEvent.error
            object_class_name = this@FeatureProcessEndedEvent.objectClassName
            object_id = this@FeatureProcessEndedEvent.objectId
            process_details = this@FeatureProcessEndedEvent.processDetails
            process_id = this@FeatureProcessEndedEvent.processId
            process_name = this@FeatureProcessEndedEvent.processName
            reason = this@FeatureProcessEndedEvent.reason
            returned_value = this@FeatureProcessEndedEvent.returnedValue
        }
}
