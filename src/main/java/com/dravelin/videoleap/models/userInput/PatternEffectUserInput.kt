package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalInt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pattern effect user input object.
 * It is used to represent a canvas-matching, animatable and transformable pattern in the timeline.
 */
@SerialName("PatternEffectUserInput")
@Serializable
data class PatternEffectUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class) override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    override val animation: AnimationUserInput = AnimationUserInput(),
    val patternScale: TemporalInt = TemporalInt(),
    @SerialName("flipHorizontally") val flipTopToBottom: Boolean = false,
    @SerialName("flipVertically") val flipLeftToRight: Boolean = false,
    @SerialName("numRotations") val numberOfRotations: Int = 0
) :
    MatchingCanvasTimelineUserInput(), AnimatableUserInput, TransformableUserInput {

    /**
     * Runs on every construction, including deserialization; either require failing throws
     * IllegalArgumentException and no instance is created.
     */
    init {
        validateTimeRange()
        validateTemporalSizes()
    }

    /**
     * Fixed per class and not a constructor parameter, so callers cannot set it.
     */
    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.PATTERN_EFFECT

    /**
     * Ensure the sizes of the temporal properties are as expected.
     */
    fun validateTemporalSizes() {
        // patternScale needs one value per keyframe time, e.g. three keyframe times need three
        // patternScale times.
        require(patternScale.keyframes.timeCount == keyframes.timeCount)
    }

    /**
     * Ensure time range and keyframes are consistent.
     */
    fun validateTimeRange() {
        // Checked only when keyframes exist; without keyframes any patternScale range is accepted.
        require(!keyframes.hasKeyframes || patternScale.timeRange == timeRange)
    }
}
