/*
 * One audio chunk with its byte count, timestamp and end-of-stream flag.
 */
package com.dravelin.common.video_engine.audio

import java.nio.ByteBuffer

data class AudioBufferData(
  val buffer: ByteBuffer,
  val sizeInBytes: Int,
  val presentationTimeUs: Long,
  val isEndOfStream: Boolean
)
