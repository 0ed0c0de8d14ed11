/*
 * Builds analytics event names for exported files from pack type and file type.
 */
package com.dravelin.featureYouniverse.ui.bundle.data

import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack.PackType
import javax.inject.Inject

class YouniverseExportAnalyticsMapper @Inject constructor() {

    fun buildEventName(
        packType: AvatarPack.PackType,
        type: FileType,
        promptId: String?,
        index: Int?
    ): String = when (type) {
        // A null promptId or index appears as the text null; HighSchool with prompt p1 and index 2
        // gives school_ai_avatar_image_p1_2.
        FileType.Image -> "${packTypeName(packType)}_" +
            "ai_avatar_image_" +
            "${promptId}_$index"

        FileType.Video -> "${packTypeName(packType)}_ai_avatar_video"
    }

    fun packTypeName(type: PackType): String =
        when (type) {
            // Every other pack type uses its enum name in lowercase.
            PackType.HighSchool -> "school"
            else -> type.name.lowercase()
        }
}
