/*
 * Defines the canvas shapes a user can pick, each carrying its width-to-height ratio as a Double.
 * The sealed hierarchy has fixed objects, platform-named aliases that reuse the same ratios, and a
 * CustomAspectRatio built from integer width and height. Every variant can be sent through
 * Parcelable and serialized with kotlinx.serialization. The companion gathers the fixed objects
 * into one list.
 */
package com.dravelin.videoleap.models.userInput

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * aspectRatio is width divided by height, so 16.0 / 9 gives about 1.778 (landscape) and 9.0 / 16
 * gives 0.5625 (portrait). Each SerialName string becomes the stored type tag, so renaming one
 * stops existing data from reading back.
 */
@Serializable
@SerialName("CanvasFormat")
sealed class CanvasFormat(
    val aspectRatio: Double,
) : Parcelable {

    // Fixed variants

    @Serializable @SerialName("AspectRatio4to3") @Parcelize
    object AspectRatio4to3 : CanvasFormat(aspectRatio = 4.0 / 3.0)

    @Serializable @SerialName("AspectRatio3to4") @Parcelize
    object AspectRatio3to4 : CanvasFormat(aspectRatio = 3.0 / 4.0)

    @Serializable @SerialName("AspectRatio16to9") @Parcelize
    object AspectRatio16to9 : CanvasFormat(aspectRatio = 16.0 / 9)

    @Serializable @SerialName("AspectRatio9to16") @Parcelize
    object AspectRatio9to16 : CanvasFormat(aspectRatio = 9.0 / 16)

    @Serializable @SerialName("AspectRatio1to1") @Parcelize
    object AspectRatio1to1 : CanvasFormat(aspectRatio = 1.0)

    @Serializable @SerialName("AspectRatio4to5") @Parcelize
    object AspectRatio4to5 : CanvasFormat(aspectRatio = 4.0 / 5)

    @Serializable @SerialName("AspectRatio2dot35to1") @Parcelize
    object AspectRatio2dot35to1 : CanvasFormat(aspectRatio = 2.35 / 1)

    // Social platform aliases
    @Serializable @SerialName("AspectRatioTiktok") @Parcelize object AspectRatioTiktok : CanvasFormat(aspectRatio = 9.0 / 16)
    @Serializable @SerialName("AspectRatioYoutube") @Parcelize object AspectRatioYoutube : CanvasFormat(aspectRatio = 4.0 / 3)
    /**
     * Aliases are separate singletons, so an alias never equals the fixed object with the same
     * ratio; only comparing aspectRatio matches them.
     */
    @Serializable @SerialName("AspectRatioShorts") @Parcelize object AspectRatioShorts : CanvasFormat(aspectRatio = 9.0 / 16)
    @Serializable @SerialName("AspectRatioInstagram") @Parcelize object AspectRatioInstagram : CanvasFormat(aspectRatio = 1.0)
    @Serializable @SerialName("AspectRatioReels") @Parcelize object AspectRatioReels : CanvasFormat(aspectRatio = 9.0 / 16)
    @Serializable @SerialName("AspectRatioStory") @Parcelize object AspectRatioStory : CanvasFormat(aspectRatio = 9.0 / 16)
    @Serializable @SerialName("AspectRatioSnapchat") @Parcelize object AspectRatioSnapchat : CanvasFormat(aspectRatio = 9.0 / 16)

    // Custom variant
    @Serializable
    @SerialName("CustomAspectRatio")
    @Parcelize
    data class CustomAspectRatio(val width: Int, val height: Int) : CanvasFormat(
        aspectRatio = width.toDouble() / height
    )

    /**
     * CustomAspectRatio is left out of the list because it needs a width and height; a height of 0
     * gives an infinite or NaN ratio, not an exception.
     */
    companion object {
        // The list is built once, on first access, with 14 entries in the order below.
        val fixedAspects: List<CanvasFormat> by lazy {
            listOf(
                AspectRatio16to9,
                AspectRatio4to3,
                AspectRatio1to1,
                AspectRatio9to16,
                AspectRatio3to4,
                AspectRatio4to5,
                AspectRatio2dot35to1,
                // social aliases
                AspectRatioTiktok,
                AspectRatioYoutube,
                AspectRatioShorts,
                AspectRatioInstagram,
                AspectRatioReels,
                AspectRatioStory,
                AspectRatioSnapchat,
            )
        }
    }
}
