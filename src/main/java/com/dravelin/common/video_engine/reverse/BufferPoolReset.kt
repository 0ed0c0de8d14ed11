/*
 * Clears a buffer's position and limit for reuse, without erasing its bytes.
 */
package com.dravelin.common.video_engine.reverse

import java.nio.ByteBuffer

/**
 * Reset a given [ByteBuffer]
 */
object BufferPoolReset : (ByteBuffer) -> Unit {
    override fun invoke(buffer: ByteBuffer) {
        buffer.clear()
    }
}
