package com.dravelin.videoleap.models.userInput

/**
 * Copies the clip, replacing only adjustments.vibrance with the result of its reset().
 */
class VideoUserInputWithVibrance : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            vibrance = input.adjustments.vibrance.reset()
        )
    )
}
