/*
 * Records the start of a preset import session and, in toLTBaseEvent, copies all eight of its
 * fields onto a new preset_import_session_started object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.preset_import_session_started

/**
 * All parameters have defaults, so PresetImportSessionStartedEvent() is valid and sends nulls and
 * false. Nothing here checks that the session ids are set.
 */
data class PresetImportSessionStartedEvent(
    val discoverSessionId: String? = null,
    val moreFromThisCreatorButtonPresented: Boolean = false,
    val presentedPresetIds: String? = null,
    val presetImportSessionId: String? = null,
    val presetsScanSessionId: String? = null,
    val screenName: String? = null,
    val screenUsageId: String? = null,
    val source: String? = null
) : DeltaEvent {
    /**
     * Inside apply, "this" is the target object, so the outer label is required to read this
     * event's values.
     */
    override fun toLTBaseEvent(): LTBaseEvent = preset_import_session_started().apply {
        this.discoverSessionId = this@PresetImportSessionStartedEvent.discoverSessionId
        // The flag defaults to false, so an event built without it reports that the button was not
        // presented.
        this.moreFromThisCreatorButtonPresented =
            this@PresetImportSessionStartedEvent.moreFromThisCreatorButtonPresented
        this.presentedPresetIds = this@PresetImportSessionStartedEvent.presentedPresetIds
        this.presetImportSessionId = this@PresetImportSessionStartedEvent.presetImportSessionId
        this.presetsScanSessionId = this@PresetImportSessionStartedEvent.presetsScanSessionId
        this.screenName = this@PresetImportSessionStartedEvent.screenName
        this.screenUsageId = this@PresetImportSessionStartedEvent.screenUsageId
        this.source = this@PresetImportSessionStartedEvent.source
    }
}
