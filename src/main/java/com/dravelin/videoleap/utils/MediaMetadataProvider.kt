package com.dravelin.videoleap.utils

import com.dravelin.common.render.render_types.Size
import com.dravelin.common.storage.FilePath
import com.dravelin.common.utils.media.models.ImageMetadata
import com.dravelin.common.utils.media.models.VideoMetadata
import com.dravelin.common.video_engine.sources.AudioSource
import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.sources.Source
import com.dravelin.common.video_engine.sources.VideoSource

/**
 * An interface for an object that provides metadata of different types of media.
 */
interface MediaMetadataProvider {

    /**
     * @return the metadata of the [filePath]
     */
    fun getImageMetadata(filePath: FilePath): ImageMetadata

    /**
     * @return the metadata of the [filePath]
     */
    fun getVideoMetadata(filePath: FilePath): VideoMetadata

    /**
     * Clears the provider's cache, if such is utilized.
     */
    fun clear()

    /**
     * @return The size of the media source given (without Fitting)
     */
    fun getSourceSize(source: Source): Size {
        // The when has no else branch, so each Source subtype needs its own branch here. Audio
        // sources have no size, so asking for one throws.
        return when (source) {
            is ImageSource -> {
                // The size comes from the provider's metadata lookup, which may be served from a
                // cache that clear() empties.
                val metadata = getImageMetadata(source.filePath)
                Size.of(metadata.size.width, metadata.size.height)
            }
            is VideoSource -> {
                // Videos are sized the same way as images, from their metadata and without any
                // fitting.
                val metadata = getVideoMetadata(source.filePath)
                Size.of(metadata.size.width, metadata.size.height)
            }
            is AudioSource -> throw RuntimeException(String.format("Audio Source does not have a size", source))
        }
    }
}
