/*
 * Lists standard video resolutions, each as a range from short edge to long edge, and turns a
 * width-to-height ratio into a concrete size for one of them.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.Size
import kotlin.math.roundToInt

/**
 * Standard resolution definition with minimum 2 edges
 */
enum class Resolution(val sizeRange: IntRange) {
    _360P(360..640),
    _480P(480..853),
    _720P(720..1280),
    _1080P(1080..1920),
    _1440P(1440..2560),
    _2160P(2160..3840);

    fun fitToRatio(ratio: Double): Size {
        check(ratio >= 0) { "Negative ratio: $ratio is not supported" }
        return when {
            ratio < 1f -> {
                val minRatio = sizeRange.first.toDouble() / sizeRange.last
                // Portrait ratios pin the width to the short edge, but ratios narrower than short
                // over long pin the height to the long edge instead. For example, _720P with 0.5
                // has minRatio 0.5625 and gives 640x1280.
                if (ratio < minRatio) {
                    Size.create((ratio * sizeRange.last).roundToInt(), sizeRange.last)
                } else {
                    Size.create(sizeRange.first, (sizeRange.first / ratio).roundToInt())
                }
            }
            ratio > 1f -> {
                val maxRatio = sizeRange.last.toDouble() / sizeRange.first
                if (ratio > maxRatio) {
                    Size.create( sizeRange.last, (sizeRange.last / ratio).roundToInt())
                } else {
                    Size.create((ratio * sizeRange.first).roundToInt(), sizeRange.first)
                }
            }
            else -> {
                Size.create(sizeRange.first, sizeRange.first)
            }
        }
    }

    companion object
}
