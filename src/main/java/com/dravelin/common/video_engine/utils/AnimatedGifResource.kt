/*
 * Bundles a GIF file path with the time range it covers.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.storage.FilePath

data class AnimatedGifResource(
    val source: FilePath,
    val timeRange: TimeRange
)
