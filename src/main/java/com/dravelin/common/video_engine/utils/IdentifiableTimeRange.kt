/*
 * Tags a TimeRange with a string id, compared by value.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeRange

data class IdentifiableTimeRange(val id: String, val timeRange: TimeRange)
