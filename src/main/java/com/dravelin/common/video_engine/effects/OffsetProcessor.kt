/*
 * Sets up and draws the offset effect for one frame as a full-screen quad with a shader pair.
 * render turns the instruction's elapsed and total time into an eased sliding offset with
 * blend-in, constant-speed and blend-out phases, and adds damped noise warp. It then rebuilds the
 * shared uniform list and texture map and draws into the given Fbo. All GPU objects made in init
 * are held in one list, and dispose releases them together.
 */
package com.dravelin.common.video_engine.effects

import android.opengl.GLES20
import android.util.Pair
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.frame.texture_instructions.OffsetInstruction
import com.dravelin.common.video_engine.utils.NoiseProvider
import com.dravelin.common.video_engine.utils.ShaderLoader
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min

internal class OffsetProcessor : DisposableResource {
    private val drawer: DynamicDrawer
    /**
     * Name/value pairs handed to the drawer. They are cleared and rebuilt on every render, so
     * values from the previous frame never pile up.
     */
    private val uniforms = mutableListOf<Pair<String, Any?>>()
    /**
     * Sampler name to texture. Only "sourceTexture" is set, and each render overwrites it with the
     * current pointer's texture.
     */
    private val textures = mutableMapOf<String, com.dravelin.common.render.gpu.Texture>()
    /**
     * Filled in creation order (shader, buffer, drawer), and dispose releases them in that same
     * order.
     */
    private val resources = mutableListOf<DisposableResource>()

    init {
        val vertexSource = ShaderLoader.loadShaderOrThrow("ShakeEffect.vsh")
        val fragmentSource = ShaderLoader.loadShaderOrThrow("OffsetEffect.fsh")
        val shader = Shader(vertexSource, fragmentSource)
        resources += shader

        // Four clip-space corners, each written as (x, y, z, w). Four floats per vertex match the
        // single four-component field in vertexAttributes.
        val vertices = floatArrayOf(
            -1f, -1f, 0f, 1f,
            1f, -1f, 0f, 1f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 0f, 1f
        )
        val buffer = Buffer.create(GLES20.GL_STATIC_DRAW)
        buffer.setData(*vertices)
        resources += buffer

        // Binds the quad buffer to the vertexAttributes layout for the loaded shader.
        drawer = DynamicDrawer(shader, listOf(vertexAttributes), listOf(buffer))
        resources += drawer
    }

    fun render(outputFbo: Fbo, instruction: OffsetInstruction, texturePointer: ObjectTexturePointer, renderTransform: Matrix4f) {
        textures["sourceTexture"] = texturePointer.texture

        // Microseconds to seconds, so 1_500_000 becomes 1.5. Every timing below is in seconds.
        val effectDuration = instruction.timeUs / 1_000_000.0
        val effectTotalDuration = instruction.effectDurationUs / 1_000_000.0
        // For example, a speed of 0.5 gives an amount of 4.0. That is above 3.5, so the snapping
        // step below rescales it.
        var amount = instruction.speed * 8.0
        val gapSize = instruction.gap

        // Each blend lasts half of ease times the duration, with the duration capped at 3 s. With
        // ease 1, a 10 s effect gets 1.5 s blends and a 2 s effect gets 1.0 s blends. With ease 0
        // both blends are 0, the blend branches are skipped for times from 0 to the total, and the
        // motion is constant-speed.
        val blendInTotal = instruction.ease * 0.5 * min(effectTotalDuration, 3.0)
        val blendOutTotal = instruction.ease * 0.5 * min(effectTotalDuration, 3.0)

        val wiggle = instruction.wiggle
        val warpIntensity = wiggle * 4.0
        // The mapping is continuous in two pieces. Wiggle 0 gives 0.5, wiggle 0.5 gives 0.7 and
        // wiggle 1 gives 1.5.
        val scale = if (wiggle < 0.5) 0.5 + wiggle * 2 * 0.2 else 0.7 + (wiggle * 2 - 1) * 0.8

        val offset: Vector2
        run {
            // For fast movement, adjust the speed so the travelled distance ends on a whole multiple of (gap + 1).
            if (abs(amount) > 3.5) {
                // Here velocity is the time spent at full speed, which is the total minus half of
                // both blends. The final offset is initialOffset + amount * velocity, rounded to a
                // multiple of gap + 1. Example: total 4, blends 1 and 1, gap 1, amount 5, initial
                // 0. Velocity is 3, the end is rint(15 / 2) * 2 = 16, and amount becomes 16 / 3.
                val initialOffset = instruction.initialOffset.toDouble()
                val divider = gapSize + 1.0
                val velocity = effectTotalDuration - (blendInTotal + blendOutTotal) * 0.5
                val endOffset = Math.rint((velocity * amount + initialOffset) / divider) * divider
                amount = (endOffset - initialOffset) / velocity
            }

            val offsetX: Double
            val offsetY: Double
            val initialOffset = instruction.initialOffset.toDouble()

            // During blend-in the offset follows amount * blendIn * (t³ − t⁴/2). Its rate per
            // second is amount * smoothStep(t), which is stored in offsetY. At t = 1 the offset
            // reaches initialOffset + 0.5 * amount * blendIn, which equals requiredEnd, so the
            // curve joins the constant-speed line without a jump.
            if (effectDuration < blendInTotal) {
                val time = effectDuration / blendInTotal
                offsetX = time * time * time * (1 - time * 0.5) * (amount * blendInTotal) + initialOffset
                offsetY = smoothStep(time) * amount
            } else {
                val requiredEnd = initialOffset + amount * 0.5 * blendInTotal
                // Blend-out mirrors blend-in, with time running from 1 down to 0 toward the end.
                // At time 1 the bracketed term is 0, matching the constant-speed line at that
                // moment. At time 0 the term adds 0.5 * amount * blendOut, so the offset ends at
                // initialOffset + amount * velocity, the value snapped above.
                if (effectTotalDuration - effectDuration < blendOutTotal) {
                    val time = (effectTotalDuration - effectDuration) / blendOutTotal
                    offsetX = requiredEnd + amount * (effectTotalDuration - blendOutTotal - blendInTotal) -
                            (time * time * time * (1 - time * 0.5) - 0.5) * (amount * blendOutTotal)
                    offsetY = smoothStep(time) * amount
                } else {
                    // Constant speed: offsetY holds the rate, which is simply amount.
                    offsetX = requiredEnd + amount * (effectDuration - blendInTotal)
                    offsetY = amount
                }
            }
            offset = Vector2(offsetX.toFloat(), offsetY.toFloat())
        }

        val noise: Vector2
        val noiseGain: Float
        val offsetAndDerivative: Vector2
        run {
            // The noise is sampled at the elapsed seconds with the wiggle-derived scale and the
            // instruction's seed, so the same seed and time give the same sample.
            noise = NoiseProvider.sample(effectDuration, scale.toFloat(), 4, instruction.wiggleSeed)
            val endTime = effectTotalDuration - effectDuration

            val damper: Double
            val damperDerivative: Double
            if (effectDuration < blendInTotal) {
                val time = effectDuration / blendInTotal
                damper = smoothStep(time)
                // 6t(1 − t) is the slope of smoothStep. Dividing by the blend length gives the
                // rate per second. In blend-out the sign flips because time counts down toward the
                // end.
                damperDerivative = (1 - time) * 6 * time / blendInTotal
            } else if (endTime < blendOutTotal) {
                val time = endTime / blendOutTotal
                damper = smoothStep(time)
                damperDerivative = (1 - time) * 6 * time * -1 / blendOutTotal
            } else {
                damper = 1.0
                damperDerivative = 0.0
            }
            // If noise.y is the rate of noise.x, this is the product rule for the rate of noise.x
            // * damper. It is added to offsetY so that the derivative stays consistent with the
            // warped offset.
            noiseGain = (noise.x * damperDerivative + noise.y * damper).toFloat()

            // x carries the warped offset and y carries its rate, scaled by 0.01.
            offsetAndDerivative = Vector2(
                ((noise.x * damper).toFloat() * warpIntensity + offset.x).toFloat(),
                ((warpIntensity * noiseGain + offset.y) * 0.01).toFloat()
            )
        }

        uniforms.clear()

        uniforms += Pair("uRenderTransform", renderTransform)

        val surfaceToCanvasScale = instruction.surfaceToCanvasScale
        uniforms += Pair("uSurfaceToCanvasScale", surfaceToCanvasScale)

        val outputSize = outputFbo.size
        // Half of the unused canvas in pixels is floored to a whole pixel, then normalised. At
        // scale 0.9 and width 1081 this gives 54.05, which floors to 54, so the result is 54 /
        // 1081.
        val offsetX = (1.0 - surfaceToCanvasScale.x) * outputSize.width / 2.0
        val offsetY = (1.0 - surfaceToCanvasScale.y) * outputSize.height / 2.0
        val canvasOffset = Vector2(
            (floor(offsetX) / outputSize.width).toFloat(),
            (floor(offsetY) / outputSize.height).toFloat()
        )
        uniforms += Pair("uSurfaceToCanvasOffset", canvasOffset)

        uniforms += Pair("uGapSize", gapSize)
        uniforms += Pair("uGapColor", instruction.backgroundColor)

        uniforms += Pair("uDirection", instruction.direction)

        uniforms += Pair("uOffsetAndDerivative", offsetAndDerivative)

        // The Fbo is cleared before drawing so that no earlier frame shows through, and it is
        // unbound once the draw is done.
        outputFbo.bind()
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        drawer.draw(uniforms, textures, emptyList())
        outputFbo.unbind()
    }

    override fun dispose() {
        // Iterates over a copy, then clears the list, so a second dispose call finds nothing left
        // to release.
        resources.toList().forEach { it.dispose() }
        resources.clear()
    }

    companion object {
        /**
         * A single four-component field named "position", laid out to match the four floats per
         * vertex in the quad buffer.
         */
        val vertexAttributes = GpuStruct("attributes", Lists.newArrayList(
            GpuStructField("position", 4, true)
        ))

        // Cubic Hermite smooth step on [0, 1].
        fun smoothStep(v: Double): Double = v * v * (3 - 2 * v)
    }
}
