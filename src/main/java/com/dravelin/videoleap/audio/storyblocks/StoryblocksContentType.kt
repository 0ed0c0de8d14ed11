/*
 * Serializable enum that tags Storyblocks audio as music or sound effects under its own wire
 * names.
 */
package com.dravelin.videoleap.audio.storyblocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StoryblocksContentType")
enum class StoryblocksContentType {
    @SerialName("StoryblocksMusic")
    MUSIC,

    @SerialName("StoryblocksSFX")
    SFX
}
