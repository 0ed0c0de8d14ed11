/*
 * Pairs a codec buffer index with its MediaCodec.BufferInfo metadata.
 */
package com.dravelin.common.video_engine.reverse

import android.media.MediaCodec

class VideoTranscoder {
  companion object

  data class FrameData(
    var bufferIndex: Int,
    var bufferInfo: MediaCodec.BufferInfo
  )
}
