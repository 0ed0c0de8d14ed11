/*
 * Pairs a VideoProducer with a VideoSink. start() starts the sink and hands its input surface and
 * size to the producer. Rendering goes to the producer, while end-of-stream signals and output
 * events go to the sink.
 */
package com.dravelin.common.video_engine.video

import com.dravelin.common.video_engine.utils.MediaOutputEvent
import com.dravelin.common.video_engine.utils.MediaTrack
import java.util.concurrent.CompletableFuture

class VideoTrack(
    private val videoProducer: VideoProducer,
    private val videoSink: VideoSink
) : MediaTrack {
    override fun start() {
        videoSink.start()
        videoProducer.setSurface(videoSink.getInputSurface(), videoSink.getVideoSize())
    }

    override fun dispose() {
        videoSink.dispose()
        videoProducer.dispose()
    }

    override fun renderAt(timestamp: Long): CompletableFuture<Void?> {
        // A single frame is rendered as a range whose start and end are the same timestamp.
        return videoProducer.renderRange(timestamp, timestamp)
    }

    override fun signalEndOfStream() {
        videoSink.signalEndOfStream()
    }

    override fun getOutputEvent(): MediaOutputEvent {
        return videoSink.getOutputEvent()
    }
}
