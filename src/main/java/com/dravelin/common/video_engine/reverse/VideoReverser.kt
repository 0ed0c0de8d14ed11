package com.dravelin.common.video_engine.reverse

/**
 * A [VideoReverserInterface] implementation which reverses the audio and video of a video.
 */
class VideoReverser : VideoReverserInterface {
    companion object
}
