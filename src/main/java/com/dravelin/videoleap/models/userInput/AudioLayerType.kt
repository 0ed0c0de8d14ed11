/*
 * Serializable kind of an audio layer: music or sound effect.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.Serializable

@Serializable
enum class AudioLayerType {
    MUSIC,
    SOUND_EFFECT
}
