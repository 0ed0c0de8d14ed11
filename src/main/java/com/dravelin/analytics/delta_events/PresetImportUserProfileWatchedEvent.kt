/*
 * Captures a profile view during preset import and copies its five optional fields onto a new
 * preset_import_user_profile_watched object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.preset_import_user_profile_watched

/**
 * Every field defaults to null, so missing values reach the target as null rather than as empty
 * strings.
 */
data class PresetImportUserProfileWatchedEvent(
    val screenName: String? = null,
    val screenUsageId: String? = null,
    val serviceName: String? = null,
    val source: String? = null,
    val viewedProfileSocialMediaHandle: String? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent = preset_import_user_profile_watched().apply {
        this.screenName = this@PresetImportUserProfileWatchedEvent.screenName
        this.screenUsageId = this@PresetImportUserProfileWatchedEvent.screenUsageId
        this.serviceName = this@PresetImportUserProfileWatchedEvent.serviceName
        this.source = this@PresetImportUserProfileWatchedEvent.source
        // The handle is copied exactly as given, with no formatting or trimming here.
        this.viewedProfileSocialMediaHandle =
            this@PresetImportUserProfileWatchedEvent.viewedProfileSocialMediaHandle
    }
}
