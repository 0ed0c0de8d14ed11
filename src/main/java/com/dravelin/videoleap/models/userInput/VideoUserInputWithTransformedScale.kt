package com.dravelin.videoleap.models.userInput

/**
 * Copies the clip with scale replaced by scale.transform().
 */
class VideoUserInputWithTransformedScale : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        scale = input.scale.transform()
    )
}
