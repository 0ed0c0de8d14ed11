package com.dravelin.common.video_engine.utils

import android.media.MediaFormat

/**
 * Gets the duration (in microseconds), or null if the format doesn't contain it.
 */
fun MediaFormat.getDurationUs(): Long? {
    // Checked first because MediaFormat.getLong throws for a missing key.
    return if (containsKey(MediaFormat.KEY_DURATION)) {
        getLong(MediaFormat.KEY_DURATION)
    } else {
        null
    }
}

fun MediaFormat.getMimeType(): String? {
    return getString(MediaFormat.KEY_MIME)
}

/**
 * Returns null instead of letting getInteger throw for a missing key.
 */
private fun getIntegerOrNull(format: MediaFormat, name: String): Int? {
    return if (format.containsKey(name)) {
        format.getInteger(name)
    } else {
        null
    }
}
