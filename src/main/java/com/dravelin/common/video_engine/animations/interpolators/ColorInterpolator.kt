/*
 * Animates a color by splitting SolidColor keyframes into per-channel float keyframes and
 * rebuilding a SolidColor at each fraction. Red, green and blue each go through interpolateGamma
 * on their own list, while alpha is blended directly.
 */
package com.dravelin.common.video_engine.animations.interpolators

import com.dravelin.common.render.Color
import com.dravelin.common.render.SolidColor
import com.dravelin.common.video_engine.animations.TimeNormalizer
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

class ColorInterpolator(
        timeNormalizer: TimeNormalizer,
        keyframes: List<KeyFrame<Color>>
) : Interpolator<Color>(timeNormalizer, keyframes) {

    /**
     * Runs before keyFrameInterpolation is built below, so a non-solid keyframe fails here with
     * IllegalArgumentException instead of a cast error.
     */
    init {
        require(!keyframes.any { it.value !is SolidColor }) {
            "Only SolidColor Interpolation currently implemented"
        }
    }

    private val keyFrameInterpolation = ColorKeyFrameInterpolation(keyframes)

    override fun interpolate(fraction: Float): Color {
        val red = interpolateGamma(keyFrameInterpolation.redKeyFrames, fraction)
        val green = interpolateGamma(keyFrameInterpolation.greenKeyFrames, fraction)
        val blue = interpolateGamma(keyFrameInterpolation.blueKeyFrames, fraction)

        val  (left, right, s) = findSurroundingKeyFrames(keyFrameInterpolation.alphaKeyFrames, fraction)

        // Straight blend with s, e.g. alpha 0.2 to 0.6 at s 0.5 gives 0.4.
        val alpha = left.value + (right.value - left.value) * s

        return SolidColor(red, green, blue, alpha)
    }
}
