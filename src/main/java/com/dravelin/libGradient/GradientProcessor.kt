/*
 * Turns a gradient model into a strip of coloured vertices, uploads them through the drawer and
 * draws them under a matrix passed as "angleMatrix". render checks the stops first, then emits two
 * vertices per stop, then builds the matrix. An angle of 0 gives a default matrix; any other angle
 * gives a rotation about z plus a uniform scale.
 */
package com.dravelin.libGradient

import android.util.Pair
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.util.AutoDisposableResource
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class GradientProcessor @Inject constructor(private val drawer: Drawer) : AutoDisposableResource() {

    init {
        track(drawer)
    }

    private val gpuStruct = GpuStruct(
        "VERTEX",
        listOf(
            GpuStructField("position", 2, true),
            GpuStructField("color", 3, true),
        ),
    )

    fun render(model: GradientProcessorModel) {
        // Stops must number at least two and run from 0 to 1, so the edges cover y = -1 to 1. For
        // example, a stop at 0.25 lands at y = -0.5.
        check(model.colors.size >= 2) { "At least two colours are required for a gradient" }
        check(model.colors.first().position == 0f) { "The first colour in a gradient must have a position of 0f" }
        check(model.colors.last().position == 1f) { "The last colour in a gradient must have a position of 1f" }

        // Each colour stop becomes a horizontal edge from x = -1 to x = 1 at y = 2 * position - 1
        val bufferVertices = model.colors.flatMap {
            listOf(
                -1f, (2 * it.position) - 1, it.color.red, it.color.green, it.color.blue,
                1f, (2 * it.position) - 1, it.color.red, it.color.green, it.color.blue,
            )
        }.toFloatArray()
        drawer.updateUniforms(gpuStruct, bufferVertices)

        // Each stop gives two vertices, so three stops draw six.
        val vertexCount = model.colors.size * 2

        val matrix =
            if (model.angleDegrees == 0f) Matrix4f() else {
                val absoluteAngle = abs(model.angleDegrees)
                // The absolute angle is folded into the range 0 up to 90 degrees, so 135 becomes
                // 45 and 90 becomes 0.
                val reducedAngleToQuadrant = Math.toRadians(
                    (if (absoluteAngle - 90 >= 0) reduceToQuadrant(absoluteAngle - 90) else absoluteAngle)
                        .toDouble()
                ).toFloat()
                val angleCoEfficient = 1f / ((sin(reducedAngleToQuadrant) + cos(reducedAngleToQuadrant)))
                // scale is sin plus cos of the folded angle, which is 1 at 0 degrees and about
                // 1.414 at 45. That is enough for the rotated quad to still cover -1 to 1.
                val scale = 1f / angleCoEfficient
                Matrix4f().apply {
                    setRotate(model.angleDegrees, 0f, 0f, 1f)
                    this.scale(scale, scale, 1f)
                }
            }

        val engineParams = listOf(Pair("angleMatrix", matrix))

        drawer.drawLayers(
            vertexCount,
            engineParams,
            mapOf(),
            mapOf(),
        )
    }

    /**
     * Subtracts 90 repeatedly until the value is below 90, so 200 gives 110 and then 20. A
     * negative input comes back unchanged.
     */
    fun reduceToQuadrant(angleDegrees: Float) : Float {
        val result = angleDegrees - 90
        return if (result < 0) {
            angleDegrees
        } else {
            reduceToQuadrant(result)
        }
    }
}
