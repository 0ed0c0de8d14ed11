package com.dravelin.common.video_engine.reverse

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Creates a new direct buffer with native ordering.
 */
class BufferPoolAllocator(private val receiver: AudioDecoderReverser) : () -> ByteBuffer {
    /**
     * Native order so multi-byte samples read back the way the platform writes them.
     */
    override fun invoke(): ByteBuffer {
        return ByteBuffer.allocateDirect(0).apply {
            order(ByteOrder.nativeOrder())
        }
    }

}
