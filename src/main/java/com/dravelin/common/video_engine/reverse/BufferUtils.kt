package com.dravelin.common.video_engine.reverse

import java.nio.ByteBuffer

object BufferUtils {

    private val hexArray = "0123456789ABCDEF".toCharArray()

    /**
     * Copies the samples of [source] into [destination] in reverse order, from the end of
     * [source] back to [offset], then flips [destination] for reading.
     */
    fun copyAudioBuffer(
        source: ByteBuffer,
        destination: ByteBuffer,
        offset: Int,
        bytesPerSample: Int
    ) {
        // bytesPerSample must be positive, or the division below throws ArithmeticException.
        val bytes = ByteArray(bytesPerSample)
        val shortOffset = offset / bytesPerSample

        // reverse data by starting at the end of the source buffer to begin back
        val startIndex = (source.limit() / bytesPerSample) - 1

        // iterate from the end of the buffer back until the end of the requester buffer offset
        (startIndex downTo shortOffset).forEach { index ->
            source.position(index * bytesPerSample)
            // Each get advances source, but the position is set again for every sample.
            source.get(bytes)
            // destination needs room for every copied sample, or put throws
            // BufferOverflowException.
            destination.put(bytes)
        }

        // rewind the destination buffer for reading
        destination.flip()
    }

}
