package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name stays UserInputModel, independent of the Kotlin class name or package.
 */
@Serializable
@SerialName("UserInputModel")
data class UserInputModel(
    val canvas: CanvasUserInput,
    val clips: List<ClipUserInput>,
    val processors: List<TimelineUserInput>
) {
    companion object {
        init {
            // Builds an empty model (default canvas, no clips, no processors) at class initialization.
            UserInputModel(CanvasUserInput(), emptyList(), emptyList())
        }
    }

    class ClipsTimeVerifier
}
