/*
 * Invoking it builds looping PlaybackOptions, then throws NullPointerException instead of
 * returning a value.
 */
package com.dravelin.common.video_engine.exporter

import com.dravelin.common.video_engine.player.PlaybackOptions

internal class ThumbnailsExporterVideoCompositor {
    operator fun invoke(): Any {
        val options = PlaybackOptions(
            1f,
            isLooping = true,
        )
        throw NullPointerException()
    }
}
