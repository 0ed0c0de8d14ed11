/*
 * Maps a sub-feature-started record onto a new camera_sub_feature_started object, assigning all
 * eight fields unchanged; featureName and featureUsageId travel beside subFeatureName and
 * subFeatureUsageId in the same event.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_sub_feature_started

data class CameraSubFeatureStartedEvent (
        val cameraSessionId: String? = null,
        val featureName: String? = null,
        val featureUsageId: String? = null,
        val initialSliderValue: kotlin.Float? = null,
        val isVipFeature: kotlin.Boolean = false,
        val subFeatureName: String? = null,
        val subFeatureUsageId: String? = null,
        val toolbarItemIndex: kotlin.Int = 0
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_sub_feature_started()
        event.cameraSessionId = cameraSessionId
        event.featureName = featureName
        event.featureUsageId = featureUsageId
        // initialSliderValue stays nullable, while isVipFeature and toolbarItemIndex fall back to
        // false and 0 when omitted.
        event.initialSliderValue = initialSliderValue
        event.isVipFeature = isVipFeature
        event.subFeatureName = subFeatureName
        event.subFeatureUsageId = subFeatureUsageId
        event.toolbarItemIndex = toolbarItemIndex
        return event
    }
}
