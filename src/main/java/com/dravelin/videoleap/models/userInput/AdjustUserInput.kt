/*
 * Holds nine tone and color adjustments, each a TemporalFloat that defaults to TemporalFloat(0f),
 * as one serializable input. validateTimeRange checks that every adjustment spans the given range
 * and stops at the first that does not.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type name the same even if the class is renamed or
 * moved.
 */
@Serializable
@SerialName("AdjustUserInput")
data class AdjustUserInput(val brightness: TemporalFloat = TemporalFloat(0f),
                           val contrast: TemporalFloat = TemporalFloat(0f),
                           val saturation: TemporalFloat = TemporalFloat(0f),
                           val exposure: TemporalFloat = TemporalFloat(0f),
                           val offset: TemporalFloat = TemporalFloat(0f),
                           val temp: TemporalFloat = TemporalFloat(0f),
                           val tint: TemporalFloat = TemporalFloat(0f),
                           val hue: TemporalFloat = TemporalFloat(0f),
                           val vibrance: TemporalFloat = TemporalFloat(0f)) {

  // Every adjustment must span exactly the given time range.
  fun validateTimeRange(timeRange: TimeRange) {
    // require throws IllegalArgumentException on the first mismatch, so later fields go unchecked.
    require(brightness.timeRange == timeRange)
    require(contrast.timeRange == timeRange)
    require(saturation.timeRange == timeRange)
    require(exposure.timeRange == timeRange)
    require(offset.timeRange == timeRange)
    require(temp.timeRange == timeRange)
    require(tint.timeRange == timeRange)
    require(hue.timeRange == timeRange)
    // A new adjustment field needs its own check here.
    require(vibrance.timeRange == timeRange)
  }
}
