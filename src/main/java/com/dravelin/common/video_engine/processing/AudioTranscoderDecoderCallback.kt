/*
 * Declares a file-private MediaCodec.Callback for a decoder. When it is set on a codec running in
 * asynchronous mode, MediaCodec calls its four overrides when an input or output buffer becomes
 * available, when an error occurs and when the output format changes.
 */
package com.dravelin.common.video_engine.processing

import android.media.MediaCodec
import android.media.MediaFormat

/**
 * Callback for the decoder.
 */
private class AudioTranscoderDecoderCallback : MediaCodec.Callback() {

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
        TODO("Not yet implemented")
    }

    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo
    ) {
        TODO("Not yet implemented")
    }

    override fun onError(codec: MediaCodec, exception: MediaCodec.CodecException) {
        TODO("Not yet implemented")
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        TODO("Not yet implemented")
    }
}
