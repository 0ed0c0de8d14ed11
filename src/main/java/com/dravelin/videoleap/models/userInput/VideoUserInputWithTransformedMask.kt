/*
 * Copies the clip with mask replaced by mask.applyTransforms().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithTransformedMask : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        mask = input.mask.applyTransforms()
    )
}
