/*
 * Pairs a Font with a TimeRange as a value-compared data class.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.types.Font

data class FontResource(
    val font: Font,
    val timeRange: TimeRange
)
