/*
 * Copies the clip, replacing only adjustments.offset with the result of its reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithLumaOffset : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            offset = input.adjustments.offset.reset()
        )
    )
}
