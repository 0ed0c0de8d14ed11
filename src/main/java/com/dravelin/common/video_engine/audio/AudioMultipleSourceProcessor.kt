package com.dravelin.common.video_engine.audio

import android.media.MediaFormat

internal class AudioMultipleSourceProcessor {
  companion object {
    /**
     * Raw PCM at 48000 Hz with two channels.
     */
    @JvmStatic
    val defaultAudioFormat: MediaFormat = MediaFormat.createAudioFormat(
      MediaFormat.MIMETYPE_AUDIO_RAW,
      48000,
      2
    )
  }

  private val sources = LinkedHashMap<Any, Any>()
  var outputFormat: MediaFormat? = null


}
