/*
 * Copies the clip, replacing only adjustments.exposure with the result of its reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithExposure : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        adjustments = input.adjustments.copy(
            exposure = input.adjustments.exposure.reset()
        )
    )
}
