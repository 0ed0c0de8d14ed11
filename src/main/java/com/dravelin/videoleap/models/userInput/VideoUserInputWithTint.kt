/*
 * Copies the clip, replacing only adjustments.tint with the result of its reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithTint : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            tint = input.adjustments.tint.reset()
        )
    )
}
