/*
 * Holds a text background's settings as a serializable data class with defaults, and checks that
 * every temporal property covers exactly the time range its owner passes in.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.temporal.TemporalColor
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TextUserInput")
data class TextBackgroundUserInput(
    val shape: TextBackgroundShape = TextBackgroundShape.BOX,
    val color: TemporalColor = TemporalColor(-16777216),
    val opacity: TemporalFloat = TemporalFloat(0.5f),
    val size: TemporalFloat = TemporalFloat(0.0f),
    val softness: TemporalFloat = TemporalFloat(0.0f)
) {
    // Every temporal property must span exactly the given time range.
    fun validateTimeRange(timeRange: TimeRange) {
        // Checks run in order, and require throws IllegalArgumentException at the first property
        // whose range differs; shape is not checked because it carries no time range.
        require(color.timeRange == timeRange)
        require(opacity.timeRange == timeRange)
        require(size.timeRange == timeRange)
        require(softness.timeRange == timeRange)
    }
}
