/*
 * Copies the clip, replacing only adjustments.saturation with the result of its reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithSaturation : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            saturation = input.adjustments.saturation.reset()
        )
    )
}
