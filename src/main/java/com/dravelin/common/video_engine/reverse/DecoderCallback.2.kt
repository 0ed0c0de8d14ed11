package com.dravelin.common.video_engine.reverse

import android.media.MediaCodec
import android.media.MediaFormat

class DecoderCallback : MediaCodec.Callback() {
  override fun onError(
    codec: MediaCodec,
    exception: MediaCodec.CodecException
  ) {
    throw NullPointerException()
  }

  override fun onInputBufferAvailable(
    codec: MediaCodec,
    index: Int
  ) {
    throw NullPointerException()
  }

  override fun onOutputBufferAvailable(
    codec: MediaCodec,
    index: Int,
    info: MediaCodec.BufferInfo
  ) {
    throw NullPointerException()
  }

  override fun onOutputFormatChanged(
    codec: MediaCodec,
    format: MediaFormat
  ) {
    throw NullPointerException()
  }
}
