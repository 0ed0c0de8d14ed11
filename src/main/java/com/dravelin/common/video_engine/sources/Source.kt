package com.dravelin.common.video_engine.sources

import com.dravelin.common.storage.FilePath

/** A media file a layer reads: an image, a video or an audio track. */
sealed interface Source {
    val filePath: FilePath
}
