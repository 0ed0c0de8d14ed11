package com.dravelin.standins

import android.graphics.PixelFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.ImageReader
import android.media.MediaFormat
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Stand-in for a device's video encoder fed through its input surface (MediaCodec has no host
 * under Robolectric; registered in robolectric.properties). Robolectric's own MediaCodec shadow
 * runs the byte-buffer side (formats, buffers, end of stream); this adds the input surface: each
 * frame the GL code stamps with eglPresentationTimeANDROID becomes one input sample of the started
 * surface encoders (its presentation time, 8 bytes), and signalEndOfInputStream queues the
 * empty end-of-stream buffer. Robolectric's MediaMuxer shadow writes the samples to the output file.
 * It encodes no pixels.
 */
@Implements(MediaCodec::class)
class ShadowSurfaceMediaCodec : ShadowMediaCodec() {
    @RealObject
    private lateinit var codec: MediaCodec
    private var lastPresentationTimeUs = 0L

    private var inputReader: ImageReader? = null

    /** An image reader's surface of the configured size: a valid window for the GL code. */
    @Implementation
    protected fun createInputSurface(): Surface {
        surfaceEncoders += this
        val format = codec.inputFormat
        val reader = ImageReader.newInstance(format.getInteger(MediaFormat.KEY_WIDTH),
            format.getInteger(MediaFormat.KEY_HEIGHT), PixelFormat.RGBA_8888, 2)
        inputReader = reader
        return reader.surface
    }

    @Implementation
    protected fun signalEndOfInputStream() {
        surfaceEncoders -= this
        queueSample(lastPresentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM, 0)
    }

    @Implementation
    protected fun native_release() {
        surfaceEncoders -= this
        inputReader?.close()
        inputReader = null
    }

    private fun queueSample(presentationTimeUs: Long, flags: Int, size: Int = Long.SIZE_BYTES) {
        val index = codec.dequeueInputBuffer(0)
        if (index < 0) return
        val input = codec.getInputBuffer(index)!!.order(ByteOrder.BIG_ENDIAN)
        input.clear()
        input.putLong(presentationTimeUs)
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
        lastPresentationTimeUs = presentationTimeUs
    }

    companion object {
        private val surfaceEncoders = CopyOnWriteArrayList<ShadowSurfaceMediaCodec>()

        /** The device's H.264 encoder, as MediaCodecList lists it. */
        @JvmStatic
        fun installEncoder() {
            surfaceEncoders.clear()
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1920)
                .apply { setString("size-range", "16x16-1920x1920") }
            val level = MediaCodecInfo.CodecProfileLevel().apply {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                level = MediaCodecInfo.CodecProfileLevel.AVCLevel52
            }
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder()
                    .setName("standin.avc.encoder")
                    .setIsEncoder(true)
                    .setCapabilities(
                        MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(format)
                            .setIsEncoder(true)
                            .setProfileLevels(arrayOf(level))
                            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                            .build()
                    )
                    .build()
            )
        }

        internal fun framePresented(nanos: Long) {
            surfaceEncoders.forEach { it.queueSample(nanos / 1000, 0) }
        }
    }
}

/** Hands the frame stamps of the GL code to [ShadowSurfaceMediaCodec]. */
@Implements(EGLExt::class)
class ShadowEGLExt {
    companion object {
        @JvmStatic
        @Implementation
        fun eglPresentationTimeANDROID(display: EGLDisplay, surface: EGLSurface, nanos: Long): Boolean {
            ShadowSurfaceMediaCodec.framePresented(nanos)
            return true
        }
    }
}
