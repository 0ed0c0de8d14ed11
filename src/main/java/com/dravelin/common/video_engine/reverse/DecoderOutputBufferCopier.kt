package com.dravelin.common.video_engine.reverse

import android.media.MediaCodec
import java.nio.ByteBuffer

/**
 * Copies the decoder output in [sourceBuffer] into a given buffer in reverse sample order.
 */
class DecoderOutputBufferCopier : (ByteBuffer) -> Unit {
    /**
     * All three must be set before invoke; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sourceBuffer: ByteBuffer
    lateinit var decoder: AudioDecoderReverser
    lateinit var bufferInfo: MediaCodec.BufferInfo

    override fun invoke(newBuffer: ByteBuffer) {
        if (sourceBuffer.remaining() < 0) throw NullPointerException()
        BufferUtils.copyAudioBuffer(sourceBuffer, newBuffer, bufferInfo.offset, 0)
        throw NullPointerException()
    }

}
