/*
 * Reads video and image metadata for a file given both as a FilePath and as a File.
 * readVideoMetadata builds a MediaMetadataRetriever and a MediaExtractor through createRetriever
 * and createExtractor. It derives the rotated size with getVideoSize, lists tracks with getTracks
 * and picks video tracks with getTrackIdsOfType, then releases both native objects. readImageSize
 * reads image info through a ByteSource and swaps the dimensions for some EXIF orientations.
 * Failures are wrapped in IllegalStateException naming the path.
 */
package com.dravelin.common.utils.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import androidx.core.util.Pair
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.common.io.ByteSource
import com.dravelin.common.collect.ImmutableCollectors
import com.dravelin.common.render.types.Size
import com.dravelin.common.storage.FilePath
import com.dravelin.common.utils.FileUtil
import com.dravelin.common.utils.media.models.ImageException
import com.dravelin.common.utils.media.models.ImageInfo
import com.dravelin.common.utils.media.models.VideoMetadata
import com.dravelin.common.utils.media.models.applySource
import java.io.File
import java.io.IOException
import java.io.InputStream

object MediaMetadataReader {

    @JvmStatic
    fun readVideoMetadata(context: Context, path: FilePath, file: File): VideoMetadata {

        // The retriever is created first, so if the extractor then fails, the retriever is
        // released in the catch here because the finally block below has not yet been entered.
        val retriever: MediaMetadataRetriever = createRetriever(context, path, file)
        val extractor: MediaExtractor = try {
            createExtractor(context, path, file)
        } catch (exception: Throwable) {
            retriever.release()
            throw exception
        }

        try {
            val dimensions: Size = getVideoSize(retriever)
            val allTracks: ImmutableList<Pair<Int, MediaFormat>> = getTracks(extractor)
            val videoTracksIds: ImmutableList<Long> = getTrackIdsOfType(allTracks, "video")
            // The highest track index wins: with video tracks at indices 0 and 2, id 2 is chosen.
            // Having no video track throws IllegalStateException, which the catch below wraps
            // again.
            val videoTracksId: Long = videoTracksIds.stream().max(naturalOrder()).orElseThrow {
                    IllegalStateException("no video track found in " + path.asString())
            }
            // -1 marks an unknown frame count: before Android P, or when the key is missing or
            // empty.
            var frameCount: Long = -1
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val frameCountMetadata: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
                if (frameCountMetadata != null && !frameCountMetadata.isEmpty()) {
                    frameCount = frameCountMetadata.toLong()
                }
            }
            return VideoMetadata.create(path, dimensions, videoTracksId, allTracks, videoTracksIds, frameCount)
        } catch (exception: Exception) {
            throw IllegalStateException("could not extract metadata from " + path.asString(), exception)
        } finally {
            retriever.release()
            extractor.release()
        }
    }

    @JvmStatic
    fun readImageSize(context: Context, path: FilePath, file: File): Size {
        // The ByteSource opens a fresh stream on each openStream call. An IOException from opening
        // becomes a RuntimeException, so it passes the IOException catch below without being
        // wrapped.
        val imageSource: ByteSource = object : ByteSource() {
            override fun openStream(): InputStream {
                try {
                    return FileUtil.openInputStream(context, path, file)
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
        }
        try {
            val imageInfo: ImageInfo = ImageIO.readImageInfo(imageSource)
            val size: Size = Size.create(imageInfo.width, imageInfo.height)
            // These orientations swap width and height.
            when (imageInfo.exifOrientation.ordinal) {
                // The match is by ordinal, so these cases depend on the declaration order of the
                // orientation enum; reordering that enum changes which orientations swap.
                3, 4, 5, 7 -> {
                    return Size.create(size.height, size.width)
                }
                else -> {
                    return size
                }
            }
        } catch (exception: IOException) {
            throw IllegalStateException("could not extract metadata from " + path.asString(), exception)
        } catch (exception: ImageException) {
            throw IllegalStateException("could not extract metadata from " + path.asString(), exception)
        }
    }

    /**
     * Width and height are required and rotation is optional. A 1920x1080 stream with rotation 90
     * or 270 yields 1080x1920, while a rotation of 0, 180 or none keeps 1920x1080. Non-numeric
     * values throw NumberFormatException.
     */
    @JvmStatic
    fun getVideoSize(retriever: MediaMetadataRetriever): Size {
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val videoRotation = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
        )
        // Guava's checkNotNull throws NullPointerException with this message when a key is absent,
        // so the later !! cannot fail.
        Preconditions.checkNotNull(height, "Failed to read video height")
        Preconditions.checkNotNull(width, "Failed to read video width")
        if (videoRotation != null) {
            val intVideoRotation = videoRotation.toInt()
            if (intVideoRotation == 90 || intVideoRotation == 270) {
                return Size.create(height!!.toInt(), width!!.toInt())
            }
        }
        return Size.create(width!!.toInt(), height!!.toInt())
    }

    /**
     * Pairs each track index with its MediaFormat, in index order; an extractor with no tracks
     * gives an empty list.
     */
    @JvmStatic
    fun getTracks(extractor: MediaExtractor): ImmutableList<Pair<Int, MediaFormat>> {
        val trackCount = extractor.trackCount
        val builder = ImmutableList.builder<Pair<Int, MediaFormat>>()
        for (trackIndex in 0 until trackCount) {
            val trackFormat = extractor.getTrackFormat(trackIndex)
            builder.add(Pair(trackIndex, trackFormat))
        }
        return builder.build()
    }

    /**
     * Matches by MIME prefix, so type "video" keeps "video/avc" and drops "audio/mp4a-latm".
     * Tracks without a MIME string are skipped. The returned ids are the track indices as Long.
     */
    @JvmStatic
    fun getTrackIdsOfType(
        allTracks: List<Pair<Int, MediaFormat>>,
        type: String
    ): ImmutableList<Long> {
        return allTracks.stream()
                .map { track: Pair<Int, MediaFormat> -> Pair(track.first, track.second.getString(MediaFormat.KEY_MIME)) }
                .filter { track -> track.second?.startsWith(type) == true }
                .map { track -> track.first.toLong() }
                .collect(ImmutableCollectors.toImmutableList())
    }

    /**
     * Returns duration metadata as a Long, 0 when the key is absent; a non-numeric value throws
     * NumberFormatException.
     */
    @JvmStatic
    fun getDuration(retriever: MediaMetadataRetriever): Long {
        val duration = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
        )
        return duration?.toLong() ?: 0
    }

    /**
     * The readable source is closed by use once applySource has run. If applySource fails, the
     * extractor is released before rethrowing so the native instance is not left open. An
     * IOException from opening becomes IllegalStateException, while other exceptions pass through
     * unchanged.
     */
    @JvmStatic
    fun createExtractor(context: Context, path: FilePath, file: File): MediaExtractor {
        try {
            FileUtil.openReadableSource(context, path, file).use { fileSource ->
                return MediaExtractor().apply {
                    try {
                        applySource(fileSource)
                    } catch (exception: Throwable) {
                        release()
                        throw exception
                    }
                }
            }
        } catch (exception: IOException) {
            throw IllegalStateException(
                    "could not extract metadata from " + path.asString(),
                    exception
            )
        }
    }

    /**
     * On failure the retriever is released before rethrowing, and the source is closed by use once
     * setDataSource has run. An IOException from opening the source becomes IllegalStateException.
     */
    @JvmStatic
    fun createRetriever(context: Context, path: FilePath, file: File): MediaMetadataRetriever {
        try {
            FileUtil.openReadableSource(context, path, file).use { fileSource ->
                val mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    // A negative length passes the whole descriptor; otherwise offset and length
                    // limit the retriever to that byte range, e.g. offset 512 and length 4096.
                    when {
                        fileSource.length < 0 -> {
                            mediaMetadataRetriever.setDataSource(fileSource.fileDescriptor)
                        }
                        fileSource.length < 0 -> {
                            mediaMetadataRetriever.setDataSource(fileSource.fileDescriptor)
                        }
                        else -> {
                            mediaMetadataRetriever.setDataSource(
                                    fileSource.fileDescriptor, fileSource.offset, fileSource.length
                            )
                        }
                    }
                } catch (exception: Throwable) {
                    mediaMetadataRetriever.release()
                    throw exception
                }
                return mediaMetadataRetriever
            }
        } catch (exception: IOException) {
            throw IllegalStateException(
                    "could not extract metadata from " + path.asString(),
                    exception
            )
        }
    }

}
