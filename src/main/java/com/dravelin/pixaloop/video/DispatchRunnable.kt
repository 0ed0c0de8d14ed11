/*
 * Runs one of two jobs, chosen by methodID. With 0, it opens a VideoReader's extractor on the
 * reader's file descriptor and selects the first video track. It then creates a decoder for that
 * track's MIME type, attaches a callback on the reader's handler, logs the decoder's capabilities,
 * and configures and starts it to render into the reader's surface. Any other methodID shows a
 * dialog on the target fragment. Failures on the video path are logged and rethrown as
 * RuntimeException, so they escape run().
 */
package com.dravelin.pixaloop.video

import android.app.AlertDialog
import android.media.MediaCodec
import android.media.MediaFormat
import androidx.fragment.app.Fragment
import java.io.IOException
import timber.log.Timber

/**
 * With methodID 0, target must be a VideoReader whose decoder is set up; any other value needs a fragment
 * (the support screen) and shows a dialog.
 */
internal class DispatchRunnable(private val target: Any, private val methodID: Int) : Runnable {

    override fun run() {
        when (methodID) {
            0 -> {
                val reader = target as VideoReader
                try {
                    // The IOException is wrapped so it leaves run() as an unchecked exception.
                    reader.extractor.setDataSource(reader.fileDescriptor)
                } catch (e: IOException) {
                    Timber.tag("VideoReader").e(e, "Error reading video asset")
                    throw RuntimeException(e)
                }
                val trackCount = reader.extractor.trackCount
                var format: MediaFormat? = null
                // Tracks are checked in order and the first MIME starting with "video/" wins. For
                // example, with audio at index 0 and "video/avc" at index 1, track 1 is selected
                // and formatFuture receives its format. If there is no video track, formatFuture
                // is not set here.
                for (i in 0 until trackCount) {
                    val trackFormat = reader.extractor.getTrackFormat(i)
                    val trackMime = trackFormat.getString("mime")
                    if (trackMime != null && trackMime.startsWith("video/")) {
                        format = trackFormat
                        reader.extractor.selectTrack(i)
                        reader.formatFuture.set(format)
                        break
                    }
                }
                val mime = format?.getString("mime")
                // Throws when the extractor reports no video track or its format has no MIME
                // type.
                if (format == null || mime == null) {
                    throw RuntimeException("MIME type of the video asset could not be determined")
                }
                val codec = try {
                    // The codec is stored in reader.decoder straight away, so every later use of
                    // reader.decoder refers to this codec.
                    MediaCodec.createDecoderByType(mime).also { reader.decoder = it }
                } catch (e: Exception) {
                    Timber.tag("VideoReader").e(e, "Could not create codec for MIME type of $mime")
                    throw RuntimeException("Could not create codec", e)
                }
                // The callback must be set before configure; callbacks are delivered on
                // reader.handler.
                codec.setCallback(VideoReaderCodecCallback(reader), reader.handler)
                // Log what the decoder supports for the selected video format.
                val capabilitiesForType = reader.decoder.codecInfo.getCapabilitiesForType(mime)
                if (capabilitiesForType != null) {
                    val width = format.getInteger("width")
                    val height = format.getInteger("height")
                    // If the format has no frame rate, frameRate is null. areSizeAndRateSupported
                    // is then skipped and the message shows null for it.
                    val frameRate = if (format.containsKey("frame-rate")) format.getInteger("frame-rate") else null
                    val videoCapabilities = capabilitiesForType.videoCapabilities
                    val profileLevels = StringBuilder()
                    // Each profile and level pair adds text such as "Profile: 8 Level: 256. " to
                    // the log line.
                    for (level in capabilitiesForType.profileLevels) {
                        profileLevels.append("Profile: ")
                        profileLevels.append(level.profile)
                        profileLevels.append(" Level: ")
                        profileLevels.append(level.level)
                        profileLevels.append(". ")
                    }
                    val message = String.format(
                        "Supported heights: %s. Supported widths: %s. Supported Frame rates: %s. Size Supported: %s. Size and rate are Supported: %s. Bit rate range: %s. Supported frame rates: %s. Width alignment: %s. Profile levels: %s.",
                        videoCapabilities.supportedHeights,
                        videoCapabilities.supportedWidths,
                        videoCapabilities.supportedFrameRates,
                        videoCapabilities.isSizeSupported(width, height),
                        frameRate?.let { videoCapabilities.areSizeAndRateSupported(width, height, it.toDouble()) },
                        videoCapabilities.bitrateRange,
                        videoCapabilities.supportedFrameRates,
                        videoCapabilities.widthAlignment,
                        profileLevels.toString()
                    )
                    Timber.tag("VideoReader").d(message)
                }
                // A failure from configure or start releases the decoder and is rethrown
                // unchecked, so it escapes run().
                try {
                    // The null and 0 arguments mean no crypto and decoder mode. Decoded frames go
                    // to reader.surface.
                    reader.decoder.configure(format, reader.surface, null, 0)
                    reader.decoder.start()
                } catch (e: MediaCodec.CodecException) {
                    Timber.tag("VideoReader").e(
                        "Codec exception. Diagnostic info: " + e.diagnosticInfo +
                                ". Error code: " + e.errorCode +
                                ". Is transient:" + e.isTransient +
                                ". Is recoverable: " + e.isRecoverable
                    )
                    // The decoder is released before rethrowing, so the reader is not left holding
                    // a codec that failed to configure or start.
                    reader.decoder.release()
                    throw RuntimeException("Could not start codec", e)
                } catch (e: IllegalArgumentException) {
                    Timber.tag("VideoReader").e(e, "Could not configure codec")
                    reader.decoder.release()
                    throw RuntimeException("Could not configure codec", e)
                }
            }
            else -> {
                val fragment = target as Fragment
                // The message is formatted with a support address, and the negative button is
                // closes the fragment's activity.
                val message = fragment.resources.getString(2131886465, "support@vendor.example")
                // The dialog sets only a negative button, and no positive button.
                AlertDialog.Builder(fragment.context).setMessage(message).setTitle(2131886466)
                    .setNegativeButton(2131886464) { _, _ -> fragment.activity?.finish() }.show()
            }
        }
    }
}
