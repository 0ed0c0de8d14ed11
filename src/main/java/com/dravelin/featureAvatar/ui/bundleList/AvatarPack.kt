package com.dravelin.featureAvatar.ui.bundleList

import android.os.Parcelable
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselImageProvider
import com.dravelin.featureAvatar.ui.bundle.data.DefaultCarouselImageProvider
import com.dravelin.featureAvatar.ui.bundle.data.SitcomCarouselImageProvider
import kotlinx.parcelize.Parcelize

/**
 * One generated avatar pack: its results grouped by category, as the results screens show it.
 */
@Parcelize
data class AvatarPack(
    val conceptId: String,
    val packType: PackType,
    val packName: String,
    val title: String,
    val count: Int,
    val categories: List<CategoryItem>,
) : Parcelable {

    /**
     * Each pack type fixes the video made from its results, the carousel above them and the name
     * analytics give it. A standard pack has no carousel: its images open the image screen.
     */
    enum class PackType(
        val videoType: VideoType,
        val carouselType: CarouselType,
        val analyticsName: String,
    ) {
        Standard(VideoType.None, CarouselType.None, "standard"),
        Dnd(VideoType.UserSelectsInput(3), CarouselType.Carousel(DefaultCarouselImageProvider()), "dnd"),
        Sitcom(
            VideoType.FirstImageFromEachCategory(
                count = 9,
                imageNames = listOf(
                    "Dad", "Aunt", "Twin Girls", "Big Sister", "Little Brother", "Little Sister",
                    "Uncle", "Mom", "Big Brother",
                )
            ),
            CarouselType.Carousel(SitcomCarouselImageProvider()),
            "sitcom"
        ),
        Christmas(VideoType.None, CarouselType.Carousel(DefaultCarouselImageProvider()), "christmas"),
        HighSchool(
            VideoType.FirstImageFromEachCategory(count = 9, imageNames = null),
            CarouselType.Carousel(SitcomCarouselImageProvider()),
            "school"
        );

        fun isDnd() = this == Dnd
    }

    @Parcelize
    sealed interface VideoType : Parcelable {
        /** One image of each category, in imageNames order (or the categories' own order). */
        @Parcelize
        data class FirstImageFromEachCategory(val count: Int, val imageNames: List<String>?) : VideoType

        /** The user picks count images for the video. */
        @Parcelize
        data class UserSelectsInput(val count: Int) : VideoType

        @Parcelize
        object None : VideoType
    }

    @Parcelize
    sealed interface CarouselType : Parcelable {
        @Parcelize
        data class Carousel(val images: AvatarCarouselImageProvider) : CarouselType

        @Parcelize
        object None : CarouselType
    }
}
