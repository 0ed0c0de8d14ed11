/*
 * Copies the clip with center replaced by center.applyTransform().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithTransformedCenter : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        center = input.center.applyTransform()
    )
}
