/*
 * Copies the clip with scale replaced by scale.reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithScale : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        scale = input.scale.reset()
    )
}
