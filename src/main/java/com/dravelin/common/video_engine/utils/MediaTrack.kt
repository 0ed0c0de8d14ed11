package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.DisposableResource
import java.util.concurrent.CompletableFuture

/**
 * One stream of an export: something that renders at a time into its encoder, and the encoder's
 * output.
 */
interface MediaTrack : DisposableResource {
    /** Starts the encoder and connects the producer to it. */
    fun start()

    /** Renders the track at [timestamp] (µs) into its encoder. */
    fun renderAt(timestamp: Long): CompletableFuture<Void?>

    /** Tells the encoder that nothing more comes. */
    fun signalEndOfStream()

    /** What the encoder has ready now. */
    fun getOutputEvent(): MediaOutputEvent
}
