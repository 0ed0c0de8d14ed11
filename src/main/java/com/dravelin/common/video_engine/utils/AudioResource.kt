/*
 * Bundles an audio source, its time range and the startUs value together.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.AudioSource

data class AudioResource(
    val source: AudioSource,
    val timeRange: TimeRange,
    val startUs: Long
)
