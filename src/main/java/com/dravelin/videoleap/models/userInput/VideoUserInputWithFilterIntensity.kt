/*
 * Copies the clip, replacing only filter.intensity with the result of its reset().
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithFilterIntensity : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) = input.copy(
        filter = input.filter.copy(
            intensity = input.filter.intensity.reset()
        )
    )
}
