/*
 * Maps a camera-feature-started record onto a new camera_feature_started object, one field per
 * assignment, and returns it as an LTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_feature_started

data class CameraFeatureStartedEvent (
        val cameraSessionId: String? = null,
        val featureName: String? = null,
        val featureUsageId: String? = null,
        val isVipFeature: kotlin.Boolean = false,
        val toolbarItemIndex: kotlin.Int = 0
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_feature_started()
        event.cameraSessionId = cameraSessionId
        event.featureName = featureName
        event.featureUsageId = featureUsageId
        // isVipFeature and toolbarItemIndex are non-null with defaults false and 0, so an omitted
        // value looks the same as an explicit one.
        event.isVipFeature = isVipFeature
        event.toolbarItemIndex = toolbarItemIndex
        return event
    }
}
