/*
 * Copies the clip with opacity replaced by opacity.reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithOpacity : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        opacity = input.opacity.reset()
    )
}
