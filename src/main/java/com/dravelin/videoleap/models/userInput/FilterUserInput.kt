/*
 * Serializable filter settings: a filter type, serialized as filterType and defaulting to NONE,
 * plus a time-varying intensity defaulting to TemporalFloat(1f).
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FilterUserInput")
data class FilterUserInput(
    @SerialName("filterType")
    val type: FilterType = FilterType.NONE,
    val intensity: TemporalFloat = TemporalFloat(1f)
) {
    fun validateTimeRange(timeRange: TimeRange) {
        // Throws IllegalArgumentException unless the intensity's time range equals the given one.
        require(intensity.timeRange == timeRange)
    }
}
