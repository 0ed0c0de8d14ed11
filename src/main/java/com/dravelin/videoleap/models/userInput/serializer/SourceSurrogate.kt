/*
 * Flattens any Source into one serializable record made of a file path surrogate, a trackId and an
 * isGif flag. fromSource first maps the path's storage type to its surrogate enum, then fills the
 * extra fields according to the kind of source.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.storage.StorageType
import com.dravelin.common.video_engine.sources.AudioSource
import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.sources.Source
import com.dravelin.common.video_engine.sources.VideoSource
import kotlinx.serialization.Serializable

@Serializable
internal data class SourceSurrogate(
    val filePath: FilePathSurrogate,
    val trackId: Int = -1,
    val isGif: Boolean = false
) {
    companion object {
        fun fromSource(source: Source): SourceSurrogate {
            val filePath = source.filePath
            val filePathSurrogate = FilePathSurrogate(
                filePath.relativePath(),
                when (filePath.storageType()) {
                    StorageType.APPLICATION_ASSET -> StorageTypeSurrogate.APPLICATION_ASSET
                    StorageType.INTERNAL_STORAGE -> StorageTypeSurrogate.INTERNAL_STORAGE
                }
            )
            // With no else branch this when must cover every Source kind, so a new kind must be
            // added here before it compiles.
            return when (source) {
                is ImageSource -> SourceSurrogate(filePathSurrogate)
                is AudioSource -> SourceSurrogate(filePathSurrogate, source.trackId)
                is VideoSource -> SourceSurrogate(filePathSurrogate, source.trackId, source.isGif)
            }
        }
    }
}
