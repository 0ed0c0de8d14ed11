/*
 * Turns a source size into one integer pixel limit, with each variant applying its own rule.
 * SideSizeConstraint scales a chosen side by a fraction, and OrientationSizeConstraint picks one
 * of two side rules by orientation. MaxWidthConstraint returns a fixed value whatever the size.
 */
package com.dravelin.libUtil.bitmap

import android.util.Size
import kotlin.math.max
import kotlin.math.min

/**
 * [Size] constraint interface.
 * Computes a size limit from the source bitmap size.
 */
sealed interface SizeConstraint {
    fun computeLimit(sourceBitmapSize: Size): Int

    data class OrientationSizeConstraint(
        val landscape: SideSizeConstraint,
        val portrait: SideSizeConstraint,
    ) : SizeConstraint {

        override fun computeLimit(sourceBitmapSize: Size): Int {
            // Only strictly wider sizes count as landscape, so a square such as 800x800 uses the
            // portrait rule.
            return if (sourceBitmapSize.width > sourceBitmapSize.height) {
                landscape.computeLimit(sourceBitmapSize)
            } else {
                portrait.computeLimit(sourceBitmapSize)
            }
        }
    }

    data class SideSizeConstraint(
        val percentage: Float,
        val side: Side
    ) : SizeConstraint {

        override fun computeLimit(sourceBitmapSize: Size): Int {
            val sideLimit = when (side) {
                Side.SHORTEST -> min(sourceBitmapSize.width, sourceBitmapSize.height)
                Side.LONGEST -> max(sourceBitmapSize.width, sourceBitmapSize.height)
                Side.WIDTH -> sourceBitmapSize.width
            }

            // The product truncates toward zero. For 1000x600, LONGEST at 0.33 gives 330 and
            // SHORTEST at 0.5 gives 300.
            return (percentage * sideLimit).toInt()
        }
    }

    data class MaxWidthConstraint(val max: Int) : SizeConstraint {
        override fun computeLimit(sourceBitmapSize: Size): Int {
            return max
        }
    }

    companion object {
        fun defaultConstraints(): List<SizeConstraint> = listOf(
            SideSizeConstraint(0.33f, Side.LONGEST),
            SideSizeConstraint(0.5f, Side.SHORTEST),
            MaxWidthConstraint(500),
        )
    }

    enum class Side {
        SHORTEST, LONGEST, WIDTH
    }
}
