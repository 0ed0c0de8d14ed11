/*
 * A video Source; @JvmOverloads lets Java callers omit trackId (0) and isGif (false).
 */
package com.dravelin.common.video_engine.sources

import com.dravelin.common.storage.FilePath

data class VideoSource @JvmOverloads constructor(
  override val filePath: FilePath,
  val trackId: Int = 0,
  val isGif: Boolean = false
) : Source
