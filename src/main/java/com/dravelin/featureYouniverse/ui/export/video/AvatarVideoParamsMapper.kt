/*
 * Turns an avatar pack into video inputs: the lead image URL of each category, and video
 * parameters chosen by the pack type.
 */
package com.dravelin.featureYouniverse.ui.export.video

import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import javax.inject.Inject

class AvatarVideoParamsMapper @Inject constructor() {

    /**
     * Returns the first image of each category, ordered by the pack's video type
     * or by the pack's category order when the video type lists none.
     */
    fun getFirstImageIds(avatarPack: AvatarPack): Array<String> {
        // The pack's video type must be FirstImageFromEachCategory, or this cast throws
        // ClassCastException.
        val videoType = avatarPack.packType.videoType as AvatarPack.VideoType.FirstImageFromEachCategory
        // A category matches a name through its first image's category name, so names with no
        // match are dropped, categories with no images never match, and a repeated name repeats
        // its URL.
        return (videoType.imageIds ?: avatarPack.categories.map { it.categoryName }).mapNotNull { categoryName ->
            avatarPack.categories.firstOrNull { it.images.firstOrNull()?.categoryName == categoryName }
        }.mapNotNull {
            it.images.firstOrNull()
        }.map { it.url }.toTypedArray()
    }

    fun createVideoParams(
        avatarPack: AvatarPack,
        images: List<String>
    ): AvatarVideoParams = when (avatarPack.packType) {
        // Dnd ignores the pack's conceptId and always uses Barbarian.
        AvatarPack.PackType.Dnd -> AvatarVideoParams.DnDVideo(
            type = AvatarVideoParams.DnDVideo.DnDType.Barbarian,
            userImageFilePaths = images
        )
        AvatarPack.PackType.HighSchool -> AvatarVideoParams.HighSchoolVideo(
            conceptId = avatarPack.conceptId,
            userImageFilePaths = images
        )
        AvatarPack.PackType.Sitcom -> AvatarVideoParams.SitcomVideo(
            conceptId = avatarPack.conceptId,
            userImageFilePaths = images
        )
        // Callers must keep non-video pack types out, because error throws IllegalStateException.
        AvatarPack.PackType.Standard -> error("Standard Packs don't have videos")
        AvatarPack.PackType.Christmas -> error("Christmas Packs don't have videos")
    }
}
