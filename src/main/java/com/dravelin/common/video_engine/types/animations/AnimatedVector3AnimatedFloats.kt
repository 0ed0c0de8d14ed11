/*
 * Builds a three-dimensional vector property whose x, y and z components are each sampled from
 * their own float property at the requested time.
 */
package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.render.gpu.Vector3

data class AnimatedVector3AnimatedFloats(
    val x: AnimatedProperty<Float>,
    val y: AnimatedProperty<Float>,
    val z: AnimatedProperty<Float>
) : AnimatedProperty<Vector3> {
    override fun valueAtTime(time: Long): Vector3 =
        Vector3(x.valueAtTime(time), y.valueAtTime(time), z.valueAtTime(time))
}
