/*
 * Audio model that takes a time range of an AudioSource at a given speed and pitch. Each instance
 * gets its own random id, yet models with equal fields compare equal, so sets and maps treat them
 * as one.
 */
package com.dravelin.common.video_engine.timeline.audio_models

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.AudioSource
import java.util.UUID

data class AudioSourceModel(
  val speed: Float,
  val pitch: Float,
  val audioSource: AudioSource,
  val sourceTimeRange: TimeRange
) : AudioModel {
  /**
   * A fresh UUID per instance, including results of copy(), because copy() calls the constructor.
   */
  val id: String = UUID.randomUUID().toString()

  // The generated id is deliberately left out of equality and hashing.
  override fun equals(other: Any?): Boolean {
    return other is AudioSourceModel &&
      speed == other.speed &&
      pitch == other.pitch &&
      audioSource == other.audioSource &&
      sourceTimeRange == other.sourceTimeRange
  }

  override fun hashCode(): Int {
    var result = speed.hashCode()
    result = 31 * result + pitch.hashCode()
    result = 31 * result + audioSource.hashCode()
    result = 31 * result + sourceTimeRange.hashCode()
    return result
  }

  /**
   * Prints the id, unlike equals, so two equal models can print differently.
   */
  override fun toString(): String {
    return "AudioSourceModel(id=$id, speed=$speed, pitch=$pitch, audioSource=$audioSource, sourceTimeRange=$sourceTimeRange)"
  }
}
