/*
 * Builds analytics file names for exported videos and images from the pack type.
 */
package com.dravelin.featureAvatar.ui.bundle.data

import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import javax.inject.Inject

class YouniverseExportAnalyticsMapper @Inject constructor() {
    fun buildFileName(
        packType: AvatarPack.PackType,
        fileType: FileType,
        imageTags: String?,
        index: Int?
    ): String {
        return when (fileType) {
            FileType.Video -> "${packTypeToString(packType)}_ai_avatar_video"
            // Nulls print as text: HighSchool, tags a, index 3 gives school_ai_avatar_image_a_3.
            FileType.Image -> "${packTypeToString(packType)}_ai_avatar_image_${imageTags}_$index"
        }
    }

    fun packTypeToString(type: AvatarPack.PackType): String {
        // HighSchool becomes school; any other type uses its name lowercased.
        return when (type) {
            AvatarPack.PackType.HighSchool -> "school"
            else -> type.name.lowercase()
        }
    }
}
