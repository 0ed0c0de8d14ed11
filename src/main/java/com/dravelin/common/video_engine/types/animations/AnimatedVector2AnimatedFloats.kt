/*
 * Builds a two-dimensional vector property by sampling separate x and y float properties at the
 * same time.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.render.gpu.Vector2

data class AnimatedVector2AnimatedFloats(
    val x: AnimatedProperty<Float>,
    val y: AnimatedProperty<Float>
) : AnimatedProperty<Vector2> {
    override fun valueAtTime(time: Long): Vector2 =
        Vector2(x.valueAtTime(time), y.valueAtTime(time))
}
