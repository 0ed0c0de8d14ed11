/*
 * Serializable enum naming the text effect types, stored under the serial name TextEffectType.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TextEffectType")
enum class TextEffectType {
    NONE, FIRE, NEON
}
