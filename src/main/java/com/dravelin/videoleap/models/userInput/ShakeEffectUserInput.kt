/*
 * Describes a shake effect on the timeline as a serializable data class, with intensity and scale
 * that can vary per keyframe and a fixed density. The constructor checks these values at once, so
 * building or copying an instance whose temporal values disagree with its keyframes throws
 * IllegalArgumentException.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ShakeEffectUserInput")
data class ShakeEffectUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    val intensity: TemporalFloat = TemporalFloat(0.2f),
    val density: Float = 0.6f,
    val scale: TemporalFloat = TemporalFloat(0.0f),
    override val animation: AnimationUserInput = AnimationUserInput()
) : MatchingCanvasTimelineUserInput(), AnimatableUserInput {

    /**
     * Runs on every construction, including data class copy, so an instance with mismatched
     * temporal params never exists.
     */
    init {
        validateTemporalRanges()
        validateSampleCounts()
    }

    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.SHAKE_EFFECT

    /**
     * Make sure all temporal params range match the model range if there are keyframes.
     */
    fun validateTemporalRanges() {
        // Without keyframes, the temporal ranges are not checked and may differ from timeRange.
        if (!keyframes.hasKeyframes)
            return
        require(intensity.timeRange == timeRange)
        require(scale.timeRange == timeRange)
    }

    /**
     * Validate that the temporal params' keyframe counts match the keyframes count.
     */
    fun validateSampleCounts() {
        // Unlike the range check, this runs even without keyframes, so the counts must always
        // agree.
        require(intensity.keyframes.timeCount == keyframes.timeCount)
        require(scale.keyframes.timeCount == keyframes.timeCount)
    }
}
