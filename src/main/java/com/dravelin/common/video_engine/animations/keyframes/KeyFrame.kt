package com.dravelin.common.video_engine.animations.keyframes

import com.dravelin.common.render.gpu.Vector2

/**
 *  Represents a single key frame at a time point in a timeline: a value together with
 *  the in and out tangents around it.
 */
data class KeyFrame<T> constructor(
  val time: Float,
  val inTangent: Vector2, val outTangent: Vector2,
  val value: T
) {
  companion object {
    /**
     * Create Key Frame by defining a Control Frame relative to it
     */
    fun <T> create(
      time: Float,
      value: T,
      lhsRelativeTime: Float,
      rhsRelativeTime: Float
    ): KeyFrame<T> {
      // With lhsRelativeTime 0.25 the in tangent is (0.75, 1); with rhsRelativeTime 0.25 the out
      // tangent is (0.25, 0).
      return KeyFrame(
        time,
        Vector2(1.0f - lhsRelativeTime, 1.0f),
        Vector2(rhsRelativeTime, 0.0f),
        value
      )
    }

    fun <T> createDefault(time: Float, value: T): KeyFrame<T> =
      KeyFrame(time, Vector2.ZEROS, Vector2.ONES, value)
  }
}
