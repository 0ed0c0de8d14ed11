/*
 * Holds the serializable shadow settings for text: opacity, softness, color and offset each as a
 * temporal value, plus a plain hidden flag. Defaults give a black shadow at 0.75 opacity and
 * softness, offset by (5, 5). checkTimeRange makes sure that all four temporal values cover one
 * given range.
 */
package com.dravelin.videoleap.models.userInput

import android.graphics.Color
import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.temporal.TemporalColor
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import com.dravelin.videoleap.models.userInput.temporal.TemporalPoint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The `TextShadowUserInput` data class represents the user input for a text shadow.
 */
@SerialName("TextShadowUserInput")
@Serializable
data class TextShadowUserInput(
    val opacity: TemporalFloat = TemporalFloat(0.75f),
    val softness: TemporalFloat = TemporalFloat(0.75f),
    val color: TemporalColor = TemporalColor(Color.BLACK),
    val isHidden: Boolean = false,
    val offset: TemporalPoint = TemporalPoint(defaultOffset)
) {

    companion object {
        val defaultOffset: PointF = PointF.of(5f, 5f)
    }

    /** Requires every temporal property to span the given time range. */
    fun checkTimeRange(timeRange: TimeRange) {
        // isHidden is not temporal, so it is not checked; the first mismatch throws
        // IllegalArgumentException and the checks after it do not run.
        require(this.opacity.timeRange == timeRange)
        require(this.softness.timeRange == timeRange)
        require(this.color.timeRange == timeRange)
        require(this.offset.timeRange == timeRange)
    }
}
