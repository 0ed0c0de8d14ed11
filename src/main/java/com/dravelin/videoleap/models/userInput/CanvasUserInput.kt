/*
 * Groups canvas format and background for serialization; fields left out decode to
 * AspectRatio16to9 and CanvasBackground().
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CanvasUserInput")
@Serializable
data class CanvasUserInput(
    val format: CanvasFormat = CanvasFormat.AspectRatio16to9,
    val background: CanvasBackground = CanvasBackground(),
)
