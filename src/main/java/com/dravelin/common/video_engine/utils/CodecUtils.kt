/*
 * Provides stateless MediaCodec helpers: log descriptions of codecs and formats, PCM
 * length-to-time conversion, one-step output dequeuing wrapped in MediaOutputEvent subclasses, a
 * timestamp window for matching frames, and a check that a codec accepts a format. Nothing is
 * stored between calls except the TAG constant. dequeueOutputEvent returns buffers the codec still
 * owns, so callers must release them.
 */
package com.dravelin.common.video_engine.utils

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import timber.log.Timber

object CodecUtils {

    /**
     * Returns a human-readable description of the specified [MediaCodec].
     */
    @JvmStatic
    fun describeAudioCodec(codec: MediaCodec): String {
        val codecInfo = codec.codecInfo
        // Only the first MIME type the codec lists is described; any other types it supports are
        // left out.
        val mimeType = codecInfo.supportedTypes[0]
        val audioCaps = codecInfo.getCapabilitiesForType(mimeType).audioCapabilities
        return "{" +
                "name=${codec.name}, " +
                "sample-rates=${audioCaps.supportedSampleRates.contentToString()}, " +
                "max-input-channels=${audioCaps.maxInputChannelCount}, " +
                "bitrate-range=${audioCaps.bitrateRange}" +
                "}"
    }

    /**
     * Returns a human-readable description of the specified [MediaFormat].
     */
    @JvmStatic
    fun describeAudioFormat(format: MediaFormat): String {
        val mime = format.getMimeType()
        val durationUs = format.getDurationUs().toString()
        val sampleRate = format.getIntegerOrNull(MediaFormat.KEY_SAMPLE_RATE).toString()
        val channelCount = format.getIntegerOrNull(MediaFormat.KEY_CHANNEL_COUNT).toString()
        val pcmEncoding = format.getIntegerOrNull("pcm-encoding").toString()

        return "{" +
                "mime=$mime, " +
                "durationUs=$durationUs, " +
                "sample-rate=$sampleRate, " +
                "channel-count=$channelCount, " +
                "PCM-encoding=$pcmEncoding" +
                "}"
    }

    /**
     * Divides by channel count, bytes per sample and sample rate, so the argument is treated as a
     * byte count of interleaved PCM; without "pcm-encoding" the format is taken as 16-bit.
     * Multiplying first in Long keeps precision, and each division truncates. Example: 17640 with
     * 2 channels, 16-bit, 44100 Hz gives 17640 × 1,000,000 / 2 / 2 / 44100 = 100,000 µs. A zero
     * channel count or sample rate throws ArithmeticException.
     */
    @JvmStatic
    fun samplesToMicros(samples: Int, format: MediaFormat): Long =
        samples.toLong() *
                TimeUnit.SECONDS.toMicros(1) / format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) /
                bytesPerSample(format.takeIf { it.containsKey("pcm-encoding") }
                    ?.getInteger("pcm-encoding")
                    ?: AudioFormat.ENCODING_PCM_16BIT) /
                format.getInteger(MediaFormat.KEY_SAMPLE_RATE)

    /**
     * 8-bit maps to 1 byte and float to 4; 16-bit and any unrecognised value fall back to 2.
     */
    @JvmStatic
    fun bytesPerSample(encoding: Int): Int = when (encoding) {
        AudioFormat.ENCODING_PCM_8BIT -> 1
        AudioFormat.ENCODING_PCM_FLOAT -> 4
        else -> 2
    }

    /**
     * Dequeues the output buffers from the specified [MediaCodec]. Does NOT release the buffer to
     * the codec automatically! To release the buffer call
     * [MediaCodec.releaseOutputBuffer] with the [BufferOutputEvent.bufferIndex].
     */
    @JvmStatic
    fun dequeueOutputEvent(codec: MediaCodec): MediaOutputEvent {
        val bufferInfo = MediaCodec.BufferInfo()

        // Waits up to 10,000 µs (10 ms). The call fills bufferInfo, which travels with the buffer,
        // so each call needs a fresh instance.
        return when (val bufferIndex = codec.dequeueOutputBuffer(bufferInfo, 10000)) {
            MediaCodec.INFO_TRY_AGAIN_LATER -> {
                NoOutputEvent()
            }
            MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                val newFormat = codec.outputFormat
                FormatOutputEvent(newFormat)
            }
            else -> {
                if (bufferIndex >= 0) {
                    val encoderOutputBuffer = codec.getOutputBuffer(bufferIndex)
                        ?: error("encoderOutputBuffer $bufferIndex was null")
                    return BufferOutputEvent(codec, bufferIndex, bufferInfo, encoderOutputBuffer)
                } else {
                    // Any other negative index is reported as an error.
                    ErrorOutputEvent(bufferIndex)
                }
            }
        }
    }

    /**
     * isFrameWithinTolerance multiplies these tolerances by the frame index, so the window widens
     * for later frames.
     */
    data class FrameParameters(
        val targetFrameTimeUs: Long,
        val toleranceBefore: Float,
        val toleranceAfter: Float
    )

    @JvmStatic
    fun isFrameWithinTolerance(
        frameTimeUs: Long,
        frameIndex: Long,
        frameParameters: FrameParameters
    ): Boolean {
        /**
         * Example: target 1000, index 2, both tolerances 10.5 gives min 1000 − floor(21) = 979 and
         * max 1000 + ceil(31.5) = 1032.
         */
        val frameMinTimeUs =
            frameParameters.targetFrameTimeUs - floor(frameIndex.toDouble() * frameParameters.toleranceBefore)
        val frameMaxTimeUs =
            frameParameters.targetFrameTimeUs + ceil((frameIndex + 1).toDouble() * frameParameters.toleranceAfter)

        /**
         * The window is half-open: 979 matches but 1032 does not. At index 0 the lower bound is
         * the target itself.
         */
        return frameTimeUs >= frameMinTimeUs && frameTimeUs < frameMaxTimeUs
    }

    fun isEndOfStream(flags: Int): Boolean = (flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0

    /**
     * Returns a human-readable description of the specified [MediaCodec].
     */
    @JvmStatic
    fun describeVideoCodec(codec: MediaCodec): String {
        val codecInfo = codec.codecInfo
        // As in describeAudioCodec, only the first listed type is read.
        val mimeType = codecInfo.supportedTypes[0]
        val videoCaps = codecInfo.getCapabilitiesForType(mimeType).videoCapabilities
        return "{" +
                "name=${codec.name}, " +
                "widths-range=${videoCaps.supportedWidths}, " +
                "heights-range=${videoCaps.supportedHeights}, " +
                "frame-rate-range=${videoCaps.supportedFrameRates}, " +
                "bitrate-range=${videoCaps.bitrateRange}" +
                "}"
    }

    /**
     * Returns a human-readable description of the specified [MediaFormat].
     */
    @JvmStatic
    fun describeVideoFormat(format: MediaFormat): String {
        val mime = format.getMimeType()
        val width = format.getIntegerOrNull(MediaFormat.KEY_WIDTH).toString()
        val height = format.getIntegerOrNull(MediaFormat.KEY_HEIGHT).toString()
        val durationUs = format.getDurationUs().toString()
        val frameRate = format.getIntegerOrNull(MediaFormat.KEY_FRAME_RATE).toString()

        return "{mime=$mime, width=$width, height=$height, durationUs=$durationUs, frame-rate=$frameRate}"
    }

    @JvmStatic
    fun getCodecNameSafe(codec: MediaCodec): String? {
        // codec.name throws once the codec is released. Any Exception is logged under TAG and
        // turned into null.
        return try {
            codec.name
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get codec name")
            null
        }
    }

    @JvmStatic
    fun supportsFormat(info: MediaCodecInfo, format: MediaFormat): Boolean {
        // A format with no MIME string gives null, which matches no listed type, so the method
        // returns false.
        val mimeType = format.getString(MediaFormat.KEY_MIME)
        // This is an exact match. Checking first avoids calling
        // getCapabilitiesForType with a type the codec lacks, which throws.
        if (info.supportedTypes.none { it == mimeType }) {
            return false
        }
        val caps = info.getCapabilitiesForType(mimeType)
        return caps.isFormatSupported(format)
    }

    /**
     * Log tag for getCodecNameSafe.
     */
    private const val TAG = "CodecUtils"
}
