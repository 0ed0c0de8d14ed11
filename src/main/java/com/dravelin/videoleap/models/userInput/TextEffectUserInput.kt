package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The `TextEffectUserInput` data class represents the user input for a text effect.
 */
@SerialName("TextEffectUserInput")
@Serializable
data class TextEffectUserInput(
    val type: TextEffectType = TextEffectType.NONE,
    val intensity: Float = 0.5f
)
