/*
 * Holds a serializable scan effect timeline object made of four edge values and shared keyframes,
 * and checks on construction that they agree. The init block runs both validators, so every
 * instance, whether built directly, deserialized or made by copy, must meet the checks below.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ScanEffectUserInput")
data class ScanEffectUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    @SerialName("left")
    val leftBoundary: TemporalFloat = TemporalFloat(0.25F),
    @SerialName("right")
    val rightBoundary: TemporalFloat = TemporalFloat(0F),
    @SerialName("top")
    val topBoundary: TemporalFloat = TemporalFloat(0F),
    @SerialName("bottom")
    val bottomBoundary: TemporalFloat = TemporalFloat(0F)
) : MatchingCanvasTimelineUserInput() {

    init {
        // A failing require throws IllegalArgumentException, so an inconsistent combination is
        // never constructed.
        validateTimeRanges()
        validateKeyframeCounts()
    }

    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.SCAN_EFFECT

    fun validateKeyframeCounts() {
        // Each boundary must carry exactly as many keyframe times as the shared keyframes.
        require(leftBoundary.keyframes.timeCount == keyframes.timeCount)
        require(rightBoundary.keyframes.timeCount == keyframes.timeCount)
        require(bottomBoundary.keyframes.timeCount == keyframes.timeCount)
        require(topBoundary.keyframes.timeCount == keyframes.timeCount)
    }

    fun validateTimeRanges() {
        // Verify that the time range of keyframe (if not empty) is the same as the timeline object time range
        if (keyframes.hasKeyframes) {
            require(leftBoundary.timeRange == timeRange)
            require(rightBoundary.timeRange == timeRange)
            require(bottomBoundary.timeRange == timeRange)
            require(topBoundary.timeRange == timeRange)
        }
    }
}
