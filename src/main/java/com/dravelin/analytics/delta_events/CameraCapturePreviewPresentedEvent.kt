/*
 * Builds a camera_capture_preview_presented object and sets seven fields, from the trim length
 * limits to the original video length, to null. With no state of its own, every instance equals
 * every other and hashes to the class's hash.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_capture_preview_presented

class CameraCapturePreviewPresentedEvent : DeltaEvent {
    /**
     * Each call constructs a new object, so a caller may change the result without affecting what
     * later calls return.
     */
    override fun toLTBaseEvent(): LTBaseEvent =
        camera_capture_preview_presented().also { baseEvent ->
            baseEvent.app_trim_video_length_limit = null
            baseEvent.app_trim_video_length_subscription_restriction_limit = null
            baseEvent.asset_type = null
            baseEvent.flow_id = null
            baseEvent.preview_presentation_id = null
            baseEvent.process_id = null
            baseEvent.video_original_length = null
        }

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraCapturePreviewPresentedEvent) return false
    return true
}
override fun hashCode(): Int {
    // All instances are equal, so they share one hash.
    return javaClass.hashCode()
}
override fun toString(): String {
    return "CameraCapturePreviewPresentedEvent(appTrimVideoLengthLimit=null, appTrimVideoLengthSubscriptionRestrictionLimit=null, assetType=null, flowId=null, previewPresentationId=null, processId=null, videoOriginalLength=null)"
}
}
