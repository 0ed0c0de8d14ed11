/*
 * Copies the clip, replacing only adjustments.contrast with the result of its reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithContrast : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            contrast = input.adjustments.contrast.reset()
        )
    )
}
