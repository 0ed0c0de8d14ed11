/*
 * Drives audio output by time. Start configures the sink with the producer's format, and each
 * renderAt stores a new time and asynchronously writes the samples for the elapsed span to the
 * sink. The first call after construction or reset only records the time.
 */
package com.dravelin.common.video_engine.audio

import android.media.MediaFormat
import com.dravelin.common.video_engine.utils.MediaOutputEvent
import com.dravelin.common.video_engine.utils.MediaTrack
import java.util.concurrent.CompletableFuture

internal class AudioTrack(
  private val audioProducer: AudioProducer,
  private val audioSink: AudioSink
) : MediaTrack {
  /**
   * Requires the producer to be an AudioCompositor, otherwise the cast throws.
   */
  val format: MediaFormat = (audioProducer as AudioCompositor).getOutputFormat()
  private var lastTimeUs: Long? = null

  override fun dispose() {
    audioSink.dispose()
    audioProducer.dispose()
  }

  override fun start() = configure()

  fun configure() {
    audioSink.configure(audioProducer.getOutputFormat())
  }

  override fun renderAt(timestamp: Long): CompletableFuture<Void?> = seek(timestamp)

  fun seek(timeUs: Long): CompletableFuture<Void?> {
    val lastTimeUs = lastTimeUs
    this.lastTimeUs = timeUs
    if (lastTimeUs == null) {
      return CompletableFuture.completedFuture(null)
    }
    val deltaTimeUs = timeUs - lastTimeUs
    return CompletableFuture.runAsync {
      // The samples between the previous time and this one are read and handed to the sink.
      val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
      // For example, 20_000 µs at 48000 Hz gives 960 samples; a backward or zero step gives none,
      // and nothing is written.
      val sampleCount = deltaTimeUs * sampleRate / 1_000_000L
      if (sampleCount > 0) {
        audioSink.write(audioProducer.readNextBuffer(lastTimeUs, sampleCount).buffer)
      }
    }
  }

  override fun signalEndOfStream() = audioSink.signalEndOfStream()

  fun reset() {
    lastTimeUs = null
    audioSink.flush()
  }

  override fun getOutputEvent(): MediaOutputEvent = audioSink.getOutputEvent()
}
