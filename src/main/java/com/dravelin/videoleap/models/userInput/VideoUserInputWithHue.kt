/*
 * Copies the clip, replacing only adjustments.hue with its reset() result.
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithHue : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            hue = input.adjustments.hue.reset()
        )
    )
}
