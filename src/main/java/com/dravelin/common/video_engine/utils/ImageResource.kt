/*
 * Pairs an image source with the time range during which it applies.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.ImageSource

data class ImageResource(val source: ImageSource, val timeRange: TimeRange)
