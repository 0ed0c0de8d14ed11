/*
 * A MediaOutputEvent carrying a MediaCodec with one buffer's index, BufferInfo and ByteBuffer.
 */
package com.dravelin.common.video_engine.utils

import android.media.MediaCodec

import java.nio.ByteBuffer

data class BufferOutputEvent(
    val codec: MediaCodec,
    val bufferIndex: Int,
    val bufferInfo: MediaCodec.BufferInfo,
    val buffer: ByteBuffer
) : MediaOutputEvent()
