/*
 * Keeps one SonicAudioProcessor per audio layer in insertion order, an output format that starts
 * null, and a shared default raw format of 48000 Hz stereo.
 */
package com.dravelin.common.video_engine.audio

import android.media.MediaFormat
import com.dravelin.common.video_engine.timeline.layers.AudioLayer
import com.google.android.exoplayer2.audio.SonicAudioProcessor

internal class AudioMultipleSourceProcessor {
  companion object {
    @JvmStatic
    val defaultAudioFormat: MediaFormat = MediaFormat.createAudioFormat(
      MediaFormat.MIMETYPE_AUDIO_RAW,
      48000,
      2
    )
  }

  val processors = LinkedHashMap<AudioLayer, SonicAudioProcessor>()
  var outputFormat: MediaFormat? = null


}
