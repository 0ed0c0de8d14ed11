/*
 * Converts a camera UI-interaction record of four nullable strings into a new
 * camera_ui_interaction object, assigning each field unchanged, so a null argument reaches the
 * target as null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.camera_ui_interaction

data class CameraUiInteractionEvent (
        val cameraDirection: String? = null,
        val flowId: String? = null,
        val presentationId: String? = null,
        val uiInteractionName: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = camera_ui_interaction()
        event.cameraDirection = cameraDirection
        event.flowId = flowId
        event.presentationId = presentationId
        event.uiInteractionName = uiInteractionName
        return event
    }
}
