/*
 * Clamps a timestamp into a time range and throws if start exceeds end.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeRange

fun Long.clamp(timeRange: TimeRange): Long {
    return this.coerceIn(timeRange.startUs, timeRange.endUs)
}
