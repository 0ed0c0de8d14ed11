package com.dravelin.common.video_engine.audio

import kotlin.math.ln
import kotlin.math.roundToInt

/**
 * Limit an audio sample value to the range of a 16 bit sample.
 */
@Suppress("MemberVisibilityCanBePrivate")
sealed class AudioLimiter {

  /**
   * Convert the sample to a 16 bit value, limiting the values that are out of range.
   */
  abstract fun limit(sample: Int): Short

  /**
   * Don't do anything, just return the sample as a Short (2 bytes).
   * This could cause clipping, which in audio is very unpleasant.
   */
  class Clipping : AudioLimiter() {
    /**
     * Clamps out-of-range samples to the 16-bit limits so toShort cannot wrap them.
     */
    override fun limit(sample: Int): Short =
      sample.coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
  }

  /**
   * Apply linear compression to the values exceeding the range of [lowerThreshold, upperThreshold].
   * y = α(x-threshold) + threshold (for x > threshold)
   * y = threshold - α(threshold-x) (for x < threshold)
   * where y = compressed value, x - non-compressed value, threshold = [upper|lower]Threshold,
   * α = compression ratio
   */
  class LinearCompression(
    private val upperThreshold: Int = Short.MAX_VALUE.times(0.75).toInt(),
    private val lowerThreshold: Int = Short.MIN_VALUE.times(0.75).toInt(),
    private val ratio: Double = 0.2
  ) : AudioLimiter() {

    /**
     * With the defaults, 30000 exceeds 24575 by 5425 and becomes 0.2 * 5425 + 24575 = 25660. The
     * sum of two 16-bit samples, at most 65534, maps to at most 32767.
     */
    override fun limit(sample: Int): Short {
      // Apply linear compression to values above the upper threshold
      val compressedSample = when {
        sample > upperThreshold -> {
          val excess = sample - upperThreshold
          val compressed = ratio * excess + upperThreshold
          compressed.roundToInt()
        }
        // Apply linear compression to values below the lower threshold
        sample < lowerThreshold -> {
          val excess = lowerThreshold - sample
          val compressed = lowerThreshold - ratio * excess
          compressed.roundToInt()
        }
        // Keep values within the threshold range unchanged
        else -> {
          sample
        }
      }

      // Convert the compressed sample back to a short value and return it
      return compressedSample.toShort()
    }
  }

  /**
   * A logarithmic compressor.
   *
   * formula: output = t + (limit - t) * ln(s * (x - t) / (max - t) + 1) / ln(1 + s)
   * where t - the threshold to apply to,
   * x - input value to compress, s - shape controller,
   * max - max value for compression, limit - the 16 bit limit, output - the compressed value
   *
   * This compressor compress the input value in the following range
   * - [upperThreshold, maxValue] for values above the upper threshold
   * - [minValue, lowerThreshold] for values below the lower threshold
   */
  class LogarithmicCompression(
    // shape controller
    private val shape: Double = 13.0,
    private val upperThreshold: Int = Short.MAX_VALUE.times(0.75).toInt(),
    private val lowerThreshold: Int = Short.MIN_VALUE.times(0.75).toInt(),
    private val maxValue: Double = Short.MAX_VALUE.toDouble().times(2),
    private val minValue: Double = Short.MIN_VALUE.toDouble().times(2)
  ) : AudioLimiter() {

    @Suppress("NAME_SHADOWING")
    override fun limit(sample: Int): Short {
      // With the defaults, maxValue makes the log argument 1 + shape, so the output is exactly
      // Short.MAX_VALUE; minValue likewise gives Short.MIN_VALUE. Samples beyond those bounds
      // leave the 16-bit range before toShort. Example: 30000 gives 24575 + 8192 * ln(2.7218) /
      // ln(14), about 27683.
      val compressedSample = when {
        // Apply logarithmic compression to values above the upper threshold
        sample > upperThreshold -> {
          val x = sample.toDouble()
          val t = upperThreshold.toDouble()
          val excess = (shape * (x - t)) / (maxValue - t) + 1

          val numerator = (Short.MAX_VALUE - upperThreshold)
          val denominator = ln(1 + shape)

          (t + (ln(excess) * numerator) / denominator).roundToInt()
        }
        // Apply logarithmic compression to values below the lower threshold
        sample < lowerThreshold -> {
          val x = sample.toDouble()
          val t = lowerThreshold.toDouble()
          // Both x - t and minValue - t are negative, so the log argument stays above 1 and the
          // negative numerator moves the result downward.
          val excess = (shape * (x - t)) / (minValue - t) + 1

          val numerator = (Short.MIN_VALUE - lowerThreshold)
          val denominator = ln(1 + shape)

          (t + (ln(excess) * numerator) / denominator).roundToInt()
        }
        // Keep values within the threshold range unchanged
        else -> {
          sample
        }
      }.toShort()
      return compressedSample
    }
  }
}
