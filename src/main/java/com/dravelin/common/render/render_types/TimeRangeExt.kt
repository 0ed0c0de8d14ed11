/*
 * Formats a microsecond timestamp as minutes:seconds:millis, putting an unpadded hours field in
 * front only once a full hour has passed.
 */
package com.dravelin.common.render.render_types

import java.util.Locale
import java.util.concurrent.TimeUnit

fun formatTimestamp(timestampUs: Long): String {
    val hours = TimeUnit.MICROSECONDS.toHours(timestampUs)
    // The modulo keeps each unit inside its range, e.g. 3,725,500,000 us gives 1:02:05:500.
    val minutes = TimeUnit.MICROSECONDS.toMinutes(timestampUs) % 60
    val seconds = TimeUnit.MICROSECONDS.toSeconds(timestampUs) % 60
    val millis = TimeUnit.MICROSECONDS.toMillis(timestampUs) % 1000
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d:%03d", hours, minutes, seconds, millis)
    } else {
        String.format(Locale.US, "%02d:%02d:%03d", minutes, seconds, millis)
    }
}
