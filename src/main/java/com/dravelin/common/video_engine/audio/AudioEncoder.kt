package com.dravelin.common.video_engine.audio

import android.media.MediaCodec
import android.media.MediaFormat
import com.dravelin.common.video_engine.utils.CodecProvider
import com.dravelin.common.video_engine.utils.CodecUtils
import com.dravelin.common.video_engine.utils.MediaOutputEvent
import java.nio.ByteBuffer

/**
 * Audio sink that encodes the PCM buffers written to it into [mimeType] at [bitRate]. The codec is
 * created when the sink is configured with the PCM format; buffers are stamped with the time of
 * the samples written before them.
 */
class AudioEncoder(
    private val mimeType: String,
    private val codecProvider: CodecProvider,
    private val bitRate: Int
) : AudioSink {
    private var codec: MediaCodec? = null
    private var pcmFormat: MediaFormat? = null
    private var writtenBytes = 0L

    override fun configure(mediaFormat: MediaFormat) {
        check(codec == null) { "AudioEncoder is configured already" }
        val format = MediaFormat.createAudioFormat(
            mimeType,
            mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
            mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        ).apply { setInteger(MediaFormat.KEY_BIT_RATE, bitRate) }
        val mediaCodec = codecProvider.createCodec(format, null, null)
            .orElseThrow { IllegalStateException("No encoder for $format") }
        mediaCodec.start()
        codec = mediaCodec
        pcmFormat = mediaFormat
    }

    /** Queues as much of [buffer] as the codec takes now; false when it had no input buffer free. */
    override fun write(buffer: ByteBuffer): Boolean {
        val codec = requireNotNull(codec)
        while (buffer.hasRemaining()) {
            val index = codec.dequeueInputBuffer(TIMEOUT_US)
            if (index < 0) return false
            val input = requireNotNull(codec.getInputBuffer(index))
            val size = minOf(input.remaining(), buffer.remaining())
            val slice = buffer.duplicate().apply { limit(position() + size) }
            input.put(slice)
            buffer.position(buffer.position() + size)
            codec.queueInputBuffer(index, 0, size, presentationTimeUs(), 0)
            writtenBytes += size
        }
        return true
    }

    override fun flush() {
        codec?.flush()
        codec?.start()
    }

    override fun signalEndOfStream() {
        val codec = requireNotNull(codec)
        val index = codec.dequeueInputBuffer(-1)
        codec.queueInputBuffer(index, 0, 0, presentationTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }

    override fun getOutputEvent(): MediaOutputEvent = CodecUtils.dequeueOutputEvent(requireNotNull(codec))

    override fun dispose() {
        val codec = codec ?: return
        val codecName = CodecUtils.getCodecNameSafe(codec)
        codec.release()
        codecName?.let { codecProvider.releaseName(it) }
        this.codec = null
    }

    private fun presentationTimeUs() = CodecUtils.samplesToMicros(writtenBytes.toInt(), requireNotNull(pcmFormat))

    private companion object {
        const val TIMEOUT_US = 10_000L
    }
}
