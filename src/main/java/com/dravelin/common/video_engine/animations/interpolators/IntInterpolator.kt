/*
 * Blends two integer keyframes linearly in float and rounds with roundToInt, where ties go up,
 * e.g. 0 to 3 at 0.5 gives 1.5 and then 2.
 */
package com.dravelin.common.video_engine.animations.interpolators

import com.dravelin.common.video_engine.animations.TimeNormalizer
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

import kotlin.math.roundToInt

class IntInterpolator(
        timeNormalizer: TimeNormalizer,
        keyframes: List<KeyFrame<Int>>
) : Interpolator<Int>(timeNormalizer, keyframes) {

    override fun interpolate(fraction: Float): Int {
        val (left, right, amount) = findSurroundingKeyFrames(keyframes, fraction)

        return (left.value + (right.value.toFloat() - left.value) * amount).roundToInt()
    }
}
