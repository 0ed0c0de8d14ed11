/*
 * Wraps a MediaCodec video encoder that takes frames through an input Surface and serves as the
 * VideoSink a VideoTrack drives. The codec and its input surface are both created in the
 * constructor through the injected CodecProvider. start() runs the codec, getOutputEvent() drains
 * encoded output through CodecUtils, and signalEndOfStream() ends input. dispose() releases the
 * codec and surface, hands the codec name back to the provider and clears both fields, so later
 * calls other than start() and dispose() fail in requireNotNull.
 */
package com.dravelin.common.video_engine.video

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.utils.CodecProvider
import com.dravelin.common.video_engine.utils.CodecUtils
import com.dravelin.common.video_engine.utils.MediaOutputEvent
import timber.log.Timber

class VideoEncoder(
    videoSize: Size,
    mimeType: String,
    private val codecProvider: CodecProvider
) : VideoSink {
    private val size: Size = videoSize
    private var codec: MediaCodec?
    private var inputSurface: Surface?

    init {
        val mediaCodec = createMediaCodec(videoSize, mimeType, codecProvider)
        codec = mediaCodec
        // createInputSurface is only valid after configure and before start, so the surface is
        // made here, before start() can run.
        inputSurface = mediaCodec.createInputSurface()
    }

    override fun start() {
        val codec = codec ?: return
        try {
            codec.start()
        } catch (e: IllegalStateException) {
            Timber.tag(LOG_TAG).i("Failed to start encoder: %s", e.message)
            Timber.tag(LOG_TAG)
                .i("Codec name: %s. Input format: %s. Output format: %s", codec.name, codec.inputFormat, codec.outputFormat)
            if (e is MediaCodec.CodecException) {
                Timber.tag(LOG_TAG).d(
                    Exception(
                        "Codec exception. " +
                            "Info: ${e.diagnosticInfo}. Code: ${e.errorCode}. " +
                            "Transient: ${e.isTransient}. Recoverable: ${e.isRecoverable}."
                    )
                )
            }
            // CodecException extends IllegalStateException, so both kinds are logged and then
            // rethrown unchanged to the caller.
            throw e
        }
    }

    override fun dispose() {
        val codec = codec
        if (codec != null) {
            // The name is read before release because a released codec can no longer be queried; a
            // null name means nothing is handed back to the provider.
            val codecName = CodecUtils.getCodecNameSafe(codec)
            codec.release()
            if (codecName != null) {
                codecProvider.releaseName(codecName)
            }
        }
        inputSurface?.release()
        // Clearing the fields makes a second dispose() a no-op and makes start() return without
        // doing anything.
        this.codec = null
        inputSurface = null
    }

    override fun getInputSurface(): Surface {
        requireNotNull(codec)
        return requireNotNull(inputSurface)
    }

    override fun getVideoSize(): Size = size

    override fun getOutputEvent(): MediaOutputEvent {
        return CodecUtils.dequeueOutputEvent(requireNotNull(codec))
    }

    override fun signalEndOfStream() {
        requireNotNull(codec).signalEndOfInputStream()
    }

    companion object {
        private const val LOG_TAG = "VideoEncoder"

        private fun createMediaCodec(
            videoSize: Size,
            mimeType: String,
            codecProvider: CodecProvider
        ): MediaCodec {
            val format = MediaFormat.createVideoFormat(
                mimeType,
                videoSize.width,
                videoSize.height
            )
            return codecProvider.createCodec(format, null, null).orElseThrow { IllegalStateException() }
        }
    }
}
