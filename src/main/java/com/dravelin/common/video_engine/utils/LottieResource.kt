/*
 * Pairs a Lottie file path with the time range it plays over.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.storage.FilePath

data class LottieResource(val source: FilePath, val timeRange: TimeRange)
