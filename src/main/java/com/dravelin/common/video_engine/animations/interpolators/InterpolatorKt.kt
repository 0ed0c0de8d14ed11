/*
 * Finds the two key frames around a time and the fraction between them; interpolateGamma raises
 * both values to 2.2, combines them with that fraction through CompatHelpers.mix, then takes the
 * 1/2.2 power.
 */
package com.dravelin.common.video_engine.animations.interpolators

import com.dravelin.common.video_engine.animations.keyframes.KeyFrame
import kotlin.math.pow
import unnamed.CompatHelpers

// The values are treated as gamma encoded (gamma 2.2) and interpolated in linear space.
fun interpolateGamma(keyFrames: List<KeyFrame<Float>>, progress: Float): Float {
  val inv2_2 = 1 / 2.2f
  val (f0, f1, t) = findSurroundingKeyFrames(keyFrames, progress)
  val x0 = f0.value.pow(2.2f)
  val x1 = f1.value.pow(2.2f)
  return CompatHelpers.mix(x1, x0, t, x0).pow(inv2_2)
}

fun <T> findSurroundingKeyFrames(
  list: List<KeyFrame<T>>,
  value: Float
): Triple<KeyFrame<T>, KeyFrame<T>, Float> {

  var i = list.binarySearch(0, list.size) { frame ->
    frame.time.compareTo(value)
  }
  if (i < 0) {
    // The list must be sorted by time: times 0, 1, 2 with value 1.5 give insertion point 2, so
    // frames 1 and 2 and t 0.5.
    i = -(i + 1)
  }

  // An empty list also lands here, and first() throws.
  if (i == 0) {
    return Triple(list.first(), list.first(), 0.0f)
  }
  if (i == list.size) {
    return Triple(list.last(), list.last(), 0.0f)
  }

  val f0 = list[i - 1]
  val f1 = list[i]
  val t = (value - f0.time) / (f1.time - f0.time)
  return Triple(f0, f1, t)
}
