/*
 * Ranks decoders by name prefix, so sorting with the comparator puts lower priorities first.
 */
package com.dravelin.common.video_engine.audio

import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.dravelin.common.video_engine.utils.CodecProvider
import java.util.Locale

/**
 * Provides best audio codec for given audio format with decoding priorities for Audio projects.
 */
class AudioReaderCodecProvider : CodecProvider() {
  companion object {
    const val DEFAULT_PRIORITY = 0
  }

  override fun createComparator(format: MediaFormat): Comparator<MediaCodecInfo> {
    return compareBy { getCodecPriority(it.name) }
  }

  fun getCodecPriority(codecName: String): Int {
    val lowerCaseName = codecName.lowercase(Locale.US)
    // Lowercased with Locale.US so matching does not depend on the device locale; "omx.sec" ranks
    // -1, ahead of "omx.google" at 1, and all others get 2.
    return when {
      lowerCaseName.startsWith("omx.google") -> 1
      lowerCaseName.startsWith("omx.sec") -> -1
      else -> 2
    }
  }
}
