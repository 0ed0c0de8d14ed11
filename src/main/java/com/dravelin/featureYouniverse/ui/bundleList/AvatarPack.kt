/*
 * Describes an avatar pack as a parcelable value holding its ids, names, avatar count, list images
 * and a PackType. Each PackType fixes how its video gets images, a title string resource, an
 * export event name and a category name. VideoType is either no video, a number of images the user
 * selects, or a number taken as the first image of each category in an optional order.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import android.os.Parcelable

import androidx.annotation.StringRes

import com.dravelin.featureYouniverse.R

import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarPack(
    val conceptId: String,
    val packType: PackType,

    val name: String,
    val localizedName: String,

    val numAvatars: Int,
    val listImages: List<CategoryItem>,
) : Parcelable {
    enum class PackType(
        val videoType: VideoType,
        @StringRes val nameResId: Int,
        val exportEventName: String,
        val categoryName: String,
    ) {
        Standard(
            videoType = VideoType.None,
            nameResId = R.string.youniverse_bundle_title,
            exportEventName = "ai_avatar_image_export",
            categoryName = "standard"
        ),
        /**
         * Dnd reuses Standard's export event and category names, but the user selects three input
         * images.
         */
        Dnd(
            videoType = VideoType.UserSelectsInput(3),
            nameResId = 0,
            exportEventName = "ai_avatar_image_export",
            categoryName = "standard"
        ),
        Sitcom(
            videoType = VideoType.FirstImageFromEachCategory(
                requiredImages = 9,
                categoryOrder = listOf(
                    "Dad",
                    "Aunt",
                    "Twin Girls",
                    "Big Sister",
                    "Little Brother",
                    "Little Sister",
                    "Uncle",
                    "Mom",
                    "Big Brother",
                )
            ),
            nameResId = R.string.youniverse_bundle_title,
            exportEventName = "sitcom_ai_avatar_image_export",
            categoryName = "sitcom",
        );

        companion object

        fun isDnd() = this == Dnd
    }

    @Parcelize
    sealed interface VideoType : Parcelable {
        @Parcelize
        data class FirstImageFromEachCategory(
            val requiredImages: Int,
            val categoryOrder: List<String>?
        ) : VideoType

        @Parcelize
        data class UserSelectsInput(
            val requiredImages: Int,
        ) : VideoType

        @Parcelize
        object None : VideoType
    }
}
