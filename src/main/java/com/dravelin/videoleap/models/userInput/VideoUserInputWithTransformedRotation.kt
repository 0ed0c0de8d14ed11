package com.dravelin.videoleap.models.userInput

/**
 * Copies the clip with rotation replaced by rotation.transform().
 */
class VideoUserInputWithTransformedRotation : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        rotation = input.rotation.transform()
    )
}
