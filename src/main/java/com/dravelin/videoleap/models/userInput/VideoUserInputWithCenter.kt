/*
 * Copies the clip with center replaced by center.clearValue().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithCenter : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        center = input.center.clearValue()
    )
}
