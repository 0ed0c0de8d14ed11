/*
 * Turns recorded frame timestamps into a frame count, average frames per second and percentiles of
 * the gaps between frames. Callers set startTimeMs and append to frameTimesMs.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.video_engine.reverse.SystemClockTimeProvider

class FrameRateMeter {
    data class Result(
        val totalFrames: Int,
        val framesPerSecond: Float,
        val frameTimesMs: Percentiles<Long>?
    )

    @JvmField
    val clock: ClockTimeProvider = SystemClockTimeProvider()
    @JvmField
    var startTimeMs: Long? = null
    @JvmField
    val frameTimesMs = mutableListOf<Long>()

    /**
     * Needs startTimeMs whenever any frame exists. Example: start 0 with frames at 500 and 1000 ms
     * gives 2 fps and gaps of 500 and 500. With no frames, 0 / 0f yields NaN.
     */
    fun computeResult() = Result(
        totalFrames = frameTimesMs.size,
        framesPerSecond = frameTimesMs.size / (
                if (frameTimesMs.isEmpty()) 0f
                else (frameTimesMs.last() - startTimeMs!!) / 1000f
                ),
        frameTimesMs = frameTimesMs.mapIndexed { i, time ->
            val last = if (i == 0) startTimeMs!! else frameTimesMs[i - 1]
            time - last
        }.percentilesOf()
    )
}
