/*
 * Builds the encoder MediaFormat for one codec as an override of CodecProvider.configureFormat.
 * The requested size is aligned to the codec's width and height alignment and checked against its
 * supported sizes. It is then written together with bitrate, frame rate, key-frame interval,
 * surface input and a limited-range BT.709 SDR colour setup.
 */
package com.dravelin.common.video_engine.video

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.utils.math.MathUtils
import com.dravelin.common.video_engine.utils.CodecProvider
import java.util.Locale

class VideoEncoderCodecProvider(
    private val videoSize: Size,
    private val mimeType: String,
    private val bitrate: Int,
    private val frameRate: Int,
    private val iFrameInterval: Int
) : CodecProvider() {
    @Throws(IllegalArgumentException::class)
    override fun configureFormat(format: MediaFormat, codecInfo: MediaCodecInfo): MediaFormat {
        val capabilities = codecInfo.getCapabilitiesForType(mimeType).videoCapabilities
        val widthAlignment = capabilities.widthAlignment
        val heightAlignment = capabilities.heightAlignment
        val width = MathUtils.align(videoSize.width, widthAlignment)
        val height = MathUtils.align(videoSize.height, heightAlignment)

        // If the aligned size is rejected, the transposed size is tried. For example, if 1080x1920
        // is rejected but 1920x1080 is accepted, the check passes and the returned format still
        // carries 1080x1920.
        if (!capabilities.isSizeSupported(width, height)) {
            val codecName = codecInfo.name.uppercase(Locale.ENGLISH)
            // The swapped-size fallback is not accepted for this codec on this device.
            val isKnownCodecBug = (codecName == "OMX.MTK.VIDEO.DECODER.HEVC") && (Build.DEVICE == "mcv5a")
            // Fails when the transposed size is also unsupported, or on the single codec and
            // device pair matched above.
            if (isKnownCodecBug || !capabilities.isSizeSupported(height, width)) {
                throw IllegalArgumentException(
                    """
                    Requested size is not supported by video codec
                    codec=${codecInfo.name}
                    widthAlignment=$widthAlignment
                    heightAlignment=$heightAlignment
                    videoSize.width=${videoSize.width}
                    videoSize.height=${videoSize.height}
                    alignedWidth=$width
                    alignedHeight=$height
                    """.trimIndent()
                )
            }
        }

        // The incoming format is not used; a new format is built from the aligned width and height
        // rather than from videoSize.
        return MediaFormat.createVideoFormat(mimeType, width, height).apply {
            // The surface colour format matches an encoder that takes frames from an input surface
            // rather than from buffers.
            setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )

            setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval)

            setInteger(
                MediaFormat.KEY_COLOR_RANGE,
                MediaFormat.COLOR_RANGE_LIMITED
            )

            setInteger(
                MediaFormat.KEY_COLOR_STANDARD,
                MediaFormat.COLOR_STANDARD_BT709
            )

            setInteger(
                MediaFormat.KEY_COLOR_TRANSFER,
                MediaFormat.COLOR_TRANSFER_SDR_VIDEO
            )
        }
    }
}
