package com.dravelin.common.render.painter

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Texture
import kotlin.math.exp
import kotlin.math.sqrt
import org.opencv.core.CvType
import org.opencv.core.Mat

/**
 * A round brush tip: a square single-channel kernel of 2 * radius + 1 pixels whose value at each
 * pixel is the tip's falloff at that distance from the centre, times the intensity.
 */
class Brush private constructor(val radius: Int, val intensity: Float, falloff: (distance: Float) -> Float) :
    DisposableResource {

    /** The kernel, 8-bit, one channel. */
    val kernel: Mat

    init {
        require(radius >= 0) { "negative radius" }
        val side = 2 * radius + 1
        val values = ByteArray(side * side)
        for (y in 0 until side) {
            for (x in 0 until side) {
                val dx = (x - radius).toFloat()
                val dy = (y - radius).toFloat()
                val value = falloff(sqrt(dx * dx + dy * dy)).coerceIn(0f, 1f) * intensity.coerceIn(0f, 1f)
                values[y * side + x] = Math.round(value * 255f).toByte()
            }
        }
        kernel = Mat(side, side, CvType.CV_8UC1)
        kernel.put(0, 0, values)
    }

    /** A texture of the kernel in its red channel. */
    fun toRChannelTexture(): Texture = Texture(Texture.Type.R8Unorm, kernel)

    override fun dispose() {
        kernel.release()
    }

    companion object {
        /** Full value out to the radius, nothing beyond. */
        @JvmStatic
        fun solid(radius: Int, intensity: Float) = Brush(radius, intensity) { d -> if (d <= radius + 0.5f) 1f else 0f }

        /** Falls off linearly from the centre to the radius. */
        @JvmStatic
        fun linear(radius: Int, intensity: Float) = Brush(radius, intensity) { d -> 1f - d / (radius + 1f) }

        /** Full value within [hardnessRadius] pixels, then a smooth step down to zero at the radius. */
        @JvmStatic
        fun smoothstep(radius: Int, hardnessRadius: Float, intensity: Float) = Brush(radius, intensity) { d ->
            if (d <= hardnessRadius) 1f else {
                val t = ((d - hardnessRadius) / (radius + 1f - hardnessRadius)).coerceIn(0f, 1f)
                1f - t * t * (3f - 2f * t)
            }
        }

        /** A gaussian of standard deviation [sigma] pixels, cut at the radius. */
        @JvmStatic
        fun gaussian(radius: Int, sigma: Float, intensity: Float) = Brush(radius, intensity) { d ->
            if (d > radius + 0.5f || sigma <= 0f) 0f else exp(-d * d / (2f * sigma * sigma))
        }

        /** Full value within [hardness] (0..1) of the radius, then linear down to zero at the radius. */
        @JvmStatic
        fun hardnessBasedBrush(radius: Int, hardness: Float, intensity: Float) = Brush(radius, intensity) { d ->
            val inner = radius * hardness.coerceIn(0f, 1f)
            if (d <= inner) 1f else 1f - (d - inner) / (radius + 1f - inner)
        }
    }
}
