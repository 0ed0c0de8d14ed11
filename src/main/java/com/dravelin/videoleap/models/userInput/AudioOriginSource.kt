/*
 * Describes where an audio track came from, as variants that can be parcelled between Android
 * components and encoded or decoded with kotlinx serialization.
 */
package com.dravelin.videoleap.models.userInput

import android.os.Parcelable
import com.dravelin.videoleap.audio.storyblocks.StoryblocksContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName value is the tag written for that variant, so renaming one stops earlier encoded
 * data from decoding.
 */
sealed interface AudioOriginSource : Parcelable {

    @Serializable
    @SerialName("UserMusic")
    @Parcelize
    object UserMusic : AudioOriginSource

    @Serializable
    @SerialName("VoiceOver")
    @Parcelize
    object VoiceOver : AudioOriginSource

    @Serializable
    @SerialName("VideoUnlinked")
    @Parcelize
    object VideoUnlinked : AudioOriginSource

    @Deprecated("Deprecated audio origin source")
    @Serializable
    @SerialName("Epidemic")
    @Parcelize
    data class Epidemic(val id: String) : AudioOriginSource

    @Serializable
    @SerialName("Videoleap")
    @Parcelize
    data class Videoleap(val id: String) : AudioOriginSource

    /**
     * The content type is encoded under the key ContentType, and it falls back to SFX when that
     * key is absent.
     */
    @Serializable
    @SerialName("Storyblocks")
    @Parcelize
    data class Storyblocks(
        val id: String,
        @SerialName("ContentType")
        val type: StoryblocksContentType = StoryblocksContentType.SFX
    ) : AudioOriginSource
}
