/*
 * Holds a font as nothing more than a file path.
 */
package com.dravelin.common.video_engine.types

import com.dravelin.common.storage.FilePath

data class Font(
  val filePath: FilePath
)
