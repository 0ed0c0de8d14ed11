/*
 * Turns an avatar pack into video inputs: getVideoImageNames picks the first image URL of each
 * chosen category, and createVideoParams wraps given image paths in the params variant for the
 * pack's type; getVideoImageNames requires a FirstImageFromEachCategory video type.
 */
package com.dravelin.featureAvatar.ui.export.video

import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParams.DnDVideo
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParams.DnDVideo.DnDType
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParams.HighSchoolVideo
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParams.SitcomVideo
import javax.inject.Inject

class AvatarVideoParamsMapper @Inject constructor() {
    /**
     * Get an array of the urls of the images that will be displayed on each of the videos frames
     */
    fun getVideoImageNames(avatarPack: AvatarPack): Array<String> {
        // The cast throws ClassCastException for any other video type; null imageNames falls back
        // to every category name in pack order.
        return ((avatarPack.packType.videoType as AvatarPack.VideoType.FirstImageFromEachCategory)
            .imageNames
            ?: avatarPack.categories.map {
                // Names are matched against each category's first image's categoryName, so names
                // [A, B, C] with no match for B give two URLs, in name order.
                it.categoryName
            }).mapNotNull { categoryName ->
                avatarPack.categories.firstOrNull { category ->
                    category.images.firstOrNull()?.categoryName == categoryName
                }
            }.mapNotNull {
                it.images.firstOrNull()
            }.map { imageItem ->
                imageItem.url
            }.toTypedArray()
    }

    /**
     * Create the appropriate video params for the given avatar pack
     */
    fun createVideoParams(
        avatarPack: AvatarPack,
        images: List<String>
    ): AvatarVideoParams {

        return when (avatarPack.packType) {
            // error throws IllegalStateException, so callers must filter out these pack types.
            AvatarPack.PackType.Christmas -> error("Christmas Packs don't have videos")
            AvatarPack.PackType.Standard -> error("Standard Packs don't have videos")
            // Every DnD pack gets the Barbarian type, whatever the pack holds.
            AvatarPack.PackType.Dnd ->
                DnDVideo(
                    type = DnDType.Barbarian,
                    userImageFilePaths = images,
                )
            AvatarPack.PackType.Sitcom -> SitcomVideo(avatarPack.packName, images)
            AvatarPack.PackType.HighSchool -> HighSchoolVideo(avatarPack.packName, images)
        }
    }
}
