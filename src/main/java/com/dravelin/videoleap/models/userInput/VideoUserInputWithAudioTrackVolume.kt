/*
 * Copies the clip with its audio volume reset; a missing audio track stays null.
 */
package com.dravelin.videoleap.models.userInput

class VideoUserInputWithAudioTrackVolume : Function1<VideoUserInput, VideoUserInput> {
    override fun invoke(input: VideoUserInput) =
        input.copy(audioTrack = input.audioTrack?.let {
            it.copy(volume = it.volume.reset())
        })
}
