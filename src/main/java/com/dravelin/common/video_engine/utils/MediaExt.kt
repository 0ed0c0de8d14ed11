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
fun MediaFormat.getIntegerOrNull(name: String): Int? {
    return if (containsKey(name)) {
        getInteger(name)
    } else {
        null
    }
}
