/*
 * Names an audio input by its file path and a track id.
 */
package com.dravelin.common.video_engine.sources

import com.dravelin.common.storage.FilePath

data class AudioSource(
  override val filePath: FilePath,
  val trackId: Int
) : Source
