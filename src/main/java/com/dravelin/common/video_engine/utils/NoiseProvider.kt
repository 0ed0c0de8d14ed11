package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.gpu.Vector2
import kotlin.math.floor

/**
 * Smooth pseudo-random motion for the shake and wiggle effects: two independent channels of
 * one-dimensional gradient noise over time, summed over [octaves] (each at twice the frequency
 * and half the amplitude of the one before). The same time, frequency and seed always give the
 * same value; each channel stays within -1..1.
 */
object NoiseProvider {

    fun noise(time: Double, frequency: Float, octaves: Int, seed: Int): Vector2 =
        Vector2(fractal(time * frequency, octaves, seed), fractal(time * frequency, octaves, seed + 7919))

    fun sample(time: Double, frequency: Float, octaves: Int, seed: Int): Vector2 =
        noise(time, frequency, octaves, seed)

    private fun fractal(t: Double, octaves: Int, seed: Int): Float {
        var sum = 0.0
        var amplitude = 1.0
        var total = 0.0
        var frequency = 1.0
        repeat(octaves.coerceAtLeast(1)) { octave ->
            sum += gradientNoise(t * frequency, seed + octave * 1013) * amplitude
            total += amplitude
            amplitude *= 0.5
            frequency *= 2.0
        }
        return (sum / total).toFloat()
    }

    private fun gradientNoise(t: Double, seed: Int): Double {
        val i = floor(t).toLong()
        val f = t - i
        val fade = f * f * f * (f * (f * 6 - 15) + 10)
        val left = gradient(i, seed) * f
        val right = gradient(i + 1, seed) * (f - 1)
        // A gradient of at most 1 gives at most 0.5 here; doubled into -1..1.
        return (left + (right - left) * fade) * 2
    }

    private fun gradient(i: Long, seed: Int): Double {
        var h = i * 0x9E3779B97F4A7C15uL.toLong() + seed * 0x632BE59BD9B4E019uL.toLong()
        h = (h xor (h ushr 31)) * 0x7FB5D329728EA185
        h = h xor (h ushr 27)
        return ((h ushr 11).toDouble() / (1L shl 53)) * 2 - 1
    }
}
