/*
 * Pairs an Android drawable resource ID with a TimeRange.
 */
package com.dravelin.common.video_engine.utils

import androidx.annotation.DrawableRes
import com.dravelin.common.render.render_types.TimeRange

data class DrawableResource(
    @DrawableRes val resourceId: Int,
    val timeRange: TimeRange
)
