/*
 * Holds the canvas background for serialization as an rgb integer and a blur flag, both with
 * defaults.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CanvasBackground")
@Serializable
data class CanvasBackground(
    // Opaque black (0xFF000000)
    val rgb: Int = -16777216,
    @SerialName("isBlurEnabled")
    val isBlurEnabled: Boolean = false,
)
