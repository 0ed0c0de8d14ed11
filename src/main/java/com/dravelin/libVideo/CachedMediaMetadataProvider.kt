/*
 * Serves image and video metadata for file paths, reading each path from disk once and then
 * answering from a per-type in-memory map. Lookups and inserts go through ConcurrentHashMap, so
 * callers on different threads share one cached result. Entries are never refreshed on their own:
 * a file that changes on disk keeps its old metadata until clear() runs.
 */
package com.dravelin.libVideo

import android.content.Context
import com.dravelin.common.storage.FilePath
import com.dravelin.common.utils.media.MediaMetadataReader
import com.dravelin.common.utils.media.models.AudioMetadata
import com.dravelin.common.utils.media.models.ImageMetadata
import com.dravelin.common.utils.media.models.VideoMetadata
import com.dravelin.videoleap.utils.MediaMetadataProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CachedMediaMetadataProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : MediaMetadataProvider {

    private val imageMetadataCache = ConcurrentHashMap<FilePath, ImageMetadata>()
    private val videoMetadataCache = ConcurrentHashMap<FilePath, VideoMetadata>()
    private val audioMetadataCache = ConcurrentHashMap<FilePath, AudioMetadata>()

    private val filesDir = context.filesDir

    override fun getImageMetadata(filePath: FilePath): ImageMetadata {
        // The reader runs only on a miss, and a concurrent caller for the same path waits instead
        // of reading again; if the reader throws, nothing is stored and the exception reaches the
        // caller.
        return imageMetadataCache.computeIfAbsent(filePath) {
            val imageSize = MediaMetadataReader.readImageSize(context, it, filesDir)
            ImageMetadata.create(filePath, imageSize)
        }
    }

    override fun getVideoMetadata(filePath: FilePath): VideoMetadata {
        return videoMetadataCache.computeIfAbsent(filePath) {
            MediaMetadataReader.readVideoMetadata(context, it, filesDir)
        }
    }

    /**
     * Empties every map, so the next lookup for any path reads the file again.
     */
    override fun clear() {
        imageMetadataCache.clear()
        videoMetadataCache.clear()
        audioMetadataCache.clear()
    }
}
