@file:JvmName("ReadableSourceExt")

package com.dravelin.common.utils.media.models

import android.media.MediaExtractor

/**
 * Sets the data source for this MediaExtractor using a [ReadableSource].
 *
 * It handles two cases:
 * - When [ReadableSource.length] is negative: Sets source to entire file from the file descriptor
 * - Otherwise: Sets source to a specific region using offset and length
 */
@Throws(java.io.IOException::class)
internal fun MediaExtractor.applySource(source: ReadableSource) {
    // A negative length reads the whole file and ignores offset; zero or more reads only that
    // region.
    if (source.length < 0)
        setDataSource(source.fileDescriptor)
    else
        setDataSource(source.fileDescriptor, source.offset, source.length)
}
