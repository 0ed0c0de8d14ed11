/*
 * Holds a text layer's stroke width and color as temporal values, hidden by default, and can check
 * that both cover the same time range.
 */
package com.dravelin.videoleap.models.userInput

import android.graphics.Color
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.temporal.TemporalColor
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Input params of a text layer stroke effect */
@Serializable
@SerialName("TextStrokeUserInput")
data class TextStrokeUserInput(
    val width: TemporalFloat = TemporalFloat(DEFAULT_STROKE_WIDTH),
    val color: TemporalColor = TemporalColor(Color.BLACK),
    val isHidden: Boolean = true,
) {

    /**
     * Throws IllegalArgumentException through require when the width's or the color's time range
     * differs from the given one; width is checked first.
     */
    fun validateTimeRange(timeRange: TimeRange) {
        require(width.timeRange == timeRange)
        require(color.timeRange == timeRange)
    }

    companion object {
        /**
         * Starting stroke width when none is passed; the default input still starts hidden because
         * isHidden defaults to true.
         */
        const val DEFAULT_STROKE_WIDTH = 0.2f
    }
}
