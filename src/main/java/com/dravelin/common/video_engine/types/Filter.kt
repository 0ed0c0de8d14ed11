/*
 * Holds a filter as nothing more than a file path.
 */
package com.dravelin.common.video_engine.types

import com.dravelin.common.storage.FilePath

data class Filter(
  val filePath: FilePath
)
