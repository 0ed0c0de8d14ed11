/*
 * Copies the clip, replacing only adjustments.brightness with the result of its reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithBrightness : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            brightness = input.adjustments.brightness.reset()
        )
    )
}
