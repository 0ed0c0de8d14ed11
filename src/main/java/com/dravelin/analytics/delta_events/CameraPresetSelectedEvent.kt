/*
 * Maps a preset-selection record onto a new camera_preset_selected object, assigning all three
 * fields unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_preset_selected

data class CameraPresetSelectedEvent (
        val cameraSessionId: String? = null,
        val presetIdentifier: String? = null,
        val presetIndex: kotlin.Long = 0
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_preset_selected()
        event.cameraSessionId = cameraSessionId
        event.presetIdentifier = presetIdentifier
        // presetIndex is a non-null Long defaulting to 0, so an unset index is sent as 0, not
        // null.
        event.presetIndex = presetIndex
        return event
    }
}
