/*
 * Writes each consumed codec buffer to a file channel, which must be assigned before the first
 * consume call.
 */
package com.dravelin.common.video_engine.reverse

import android.media.MediaCodec
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

class BuffersFileWriter : BuffersConsumer {

    lateinit var fileChannel: FileChannel

    override fun consume(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        // Ignores info and writes from the buffer's position to its limit.
        fileChannel.write(buffer)
    }

    override fun dispose() {
        fileChannel.close()
    }

}
