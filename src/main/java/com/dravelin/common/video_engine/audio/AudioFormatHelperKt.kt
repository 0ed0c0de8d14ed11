/*
 * Reads and compares audio fields of MediaFormat objects, treating a missing PCM encoding key as
 * 16-bit PCM.
 */
@file:JvmName("AudioFormatHelperKt")

package com.dravelin.common.video_engine.audio

import android.media.AudioFormat
import android.media.MediaFormat
import com.dravelin.common.video_engine.utils.getMimeType

fun getFirstChannelCount(formats: List<MediaFormat>): Int? {
  // Returns null for an empty list; otherwise every format is read, but only the first count is
  // kept.
  return formats.map { it.getInteger(MediaFormat.KEY_CHANNEL_COUNT) }.firstOrNull()
}

internal val MediaFormat.pcmEncoding
  get() = when (containsKey(MediaFormat.KEY_PCM_ENCODING)) {
    true -> getInteger(MediaFormat.KEY_PCM_ENCODING)
    false -> AudioFormat.ENCODING_PCM_16BIT
  }

fun MediaFormat?.isSameAudioFormat(otherFormat: MediaFormat?): Boolean {
  // Two null formats compare equal, since every check is null against null.
  return when {
    this?.pcmEncoding != otherFormat?.pcmEncoding -> false

    this?.getInteger(MediaFormat.KEY_SAMPLE_RATE) !=
            otherFormat?.getInteger(MediaFormat.KEY_SAMPLE_RATE) -> false

    this?.getInteger(MediaFormat.KEY_CHANNEL_COUNT) !=
            otherFormat?.getInteger(MediaFormat.KEY_CHANNEL_COUNT) -> false

    this?.getMimeType() != otherFormat?.getMimeType() -> false

    else -> true
  }
}
