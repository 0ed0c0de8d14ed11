/*
 * Replays samples in table order: each readNext seeks to the entry's offset, reads entry.size
 * bytes into a fresh direct buffer flipped for reading, and advances the index.
 */
package com.dravelin.common.video_engine.reverse

import java.io.RandomAccessFile
import java.nio.ByteBuffer

class MediaDataFileReader : VideoFrameSupplier, AudioBuffersSupplier {
    private var nextIndex = 0
    lateinit var file: RandomAccessFile
    lateinit var buffersTable: BuffersTable

    override fun hasNextBuffer(): Boolean {
        // Check this before readNext, since reading past the last entry throws
        // IndexOutOfBoundsException.
        return nextIndex <= buffersTable.entries.lastIndex
    }

    override fun readNext(): MediaData {
        val entry = buffersTable.entries[nextIndex]
        file.seek(entry.offset)
        val byteBuffer: ByteBuffer = ByteBuffer.allocateDirect(entry.size)
        file.channel.read(byteBuffer)
        byteBuffer.flip()
        nextIndex++
        return MediaData(byteBuffer, entry.size, entry.time, entry.flags)
    }

}
