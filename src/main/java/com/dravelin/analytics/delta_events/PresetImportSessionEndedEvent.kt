/*
 * Records the end of a preset import session and turns it into a new preset_import_session_ended
 * object on demand. Every field has a default, so callers can pass only what they know.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.preset_import_session_ended

/**
 * importedPresetIds and presentedPresetIds are single strings rather than lists, so callers must
 * build those strings before constructing the event.
 */
data class PresetImportSessionEndedEvent(
    val discoverSessionId: String? = null,
    val importedPresetIds: String? = null,
    val numberOfImportedPresets: Int = 0,
    val presentedPresetIds: String? = null,
    val presetImportSessionId: String? = null,
    val presetsScanSessionId: String? = null,
    val screenName: String? = null,
    val screenUsageId: String? = null
) : DeltaEvent {
    /**
     * The this@PresetImportSessionEndedEvent label is needed because the receiver has properties
     * with the same names, and an unlabeled name would read the target's own value.
     */
    override fun toLTBaseEvent(): LTBaseEvent = preset_import_session_ended().apply {
        this.discoverSessionId = this@PresetImportSessionEndedEvent.discoverSessionId
        this.importedPresetIds = this@PresetImportSessionEndedEvent.importedPresetIds
        // Defaults to 0 rather than null, so an event built without a count still reports zero
        // imports.
        this.numberOfImportedPresets = this@PresetImportSessionEndedEvent.numberOfImportedPresets
        this.presentedPresetIds = this@PresetImportSessionEndedEvent.presentedPresetIds
        this.presetImportSessionId = this@PresetImportSessionEndedEvent.presetImportSessionId
        this.presetsScanSessionId = this@PresetImportSessionEndedEvent.presetsScanSessionId
        this.screenName = this@PresetImportSessionEndedEvent.screenName
        this.screenUsageId = this@PresetImportSessionEndedEvent.screenUsageId
    }
}
