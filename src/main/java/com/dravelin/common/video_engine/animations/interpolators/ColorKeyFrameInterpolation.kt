/*
 * Splits color keyframes into four float keyframe lists, one per channel, each keeping the time
 * and tangents of the source keyframe at the same index.
 */
package com.dravelin.common.video_engine.animations.interpolators

import com.dravelin.common.render.Color
import com.dravelin.common.render.SolidColor
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

internal class ColorKeyFrameInterpolation(keyframes: List<KeyFrame<Color>>) {
    val redKeyFrames = mapKeyFrames(keyframes, SolidColor::red)
    val greenKeyFrames = mapKeyFrames(keyframes, SolidColor::green)
    val blueKeyFrames = mapKeyFrames(keyframes, SolidColor::blue)
    val alphaKeyFrames = mapKeyFrames(keyframes, SolidColor::alpha)

    companion object {

        private fun mapKeyFrames(keyframes: List<KeyFrame<Color>>,
                                 getValue: (SolidColor) -> Float): List<KeyFrame<Float>> {
            return keyframes.map {
                // The cast throws for any non-SolidColor value; ColorInterpolator's init check
                // keeps that from happening.
                KeyFrame(
                        it.time,
                        it.inTangent,
                        it.outTangent,
                        getValue(it.value as SolidColor)
                )
            }
        }
    }
}
