/*
 * Copies the clip, replacing only adjustments.temp with the result of its reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithTemperature : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            temp = input.adjustments.temp.reset()
        )
    )
}
