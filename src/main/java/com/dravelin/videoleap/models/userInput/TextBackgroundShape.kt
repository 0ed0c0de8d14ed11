/*
 * Serializable enum listing the text background shapes, stored under the serial name
 * TextBackgroundShape.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TextBackgroundShape")
enum class TextBackgroundShape {
    NONE, BOX, STRIP, OUTLINE;
}
