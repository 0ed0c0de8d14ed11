/*
 * Equalizer presets, serialized by constant name, so renaming a constant breaks stored values.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("EqualizerType")
@Serializable
enum class EqualizerType {
    NORMAL, BASS_PLUS, BASS_MINUS, JAZZ, ROCK, ACOUSTIC, TREBLE_PLUS, TREBLE_MINUS
}
