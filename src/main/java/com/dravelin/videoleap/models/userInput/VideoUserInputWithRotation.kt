/*
 * Copies the clip with rotation replaced by rotation.reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithRotation : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        rotation = input.rotation.reset()
    )
}
