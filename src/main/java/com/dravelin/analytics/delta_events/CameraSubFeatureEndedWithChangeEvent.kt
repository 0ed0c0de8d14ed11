/*
 * Maps a sub-feature-ended-with-change record onto a new camera_sub_feature_ended_with_change
 * object, carrying featureUsageId and subFeatureUsageId alongside the final values, all assigned
 * unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_sub_feature_ended_with_change

data class CameraSubFeatureEndedWithChangeEvent (
        val cameraSessionId: String? = null,
        val featureUsageId: String? = null,
        val finalSliderValue: kotlin.Float? = null,
        val finalValue: String? = null,
        val subFeatureUsageDuration: kotlin.Double = 0.0,
        val subFeatureUsageId: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_sub_feature_ended_with_change()
        event.cameraSessionId = cameraSessionId
        event.featureUsageId = featureUsageId
        // finalSliderValue is a nullable Float while finalValue is a String; both are sent, each
        // as null when not given.
        event.finalSliderValue = finalSliderValue
        event.finalValue = finalValue
        // subFeatureUsageDuration defaults to 0.0, so it is never null.
        event.subFeatureUsageDuration = subFeatureUsageDuration
        event.subFeatureUsageId = subFeatureUsageId
        return event
    }
}
