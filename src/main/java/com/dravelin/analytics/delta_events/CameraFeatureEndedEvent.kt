/*
 * Maps a camera-feature-ended record onto a new camera_feature_ended object, assigning each of its
 * four fields unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_feature_ended

data class CameraFeatureEndedEvent (
        val cameraSessionId: String? = null,
        val featureUsageDuration: kotlin.Double = 0.0,
        val featureUsageId: String? = null,
        val reason: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_feature_ended()
        event.cameraSessionId = cameraSessionId
        // featureUsageDuration defaults to 0.0 rather than null, so an unset duration is sent as
        // zero.
        event.featureUsageDuration = featureUsageDuration
        event.featureUsageId = featureUsageId
        event.reason = reason
        return event
    }
}
