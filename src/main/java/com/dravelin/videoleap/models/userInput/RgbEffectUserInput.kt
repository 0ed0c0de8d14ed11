/*
 * Describes an RGB effect on the timeline, with keyframe, animation, intensity and vibration
 * settings serialized under the name RGBEffectUserInput, and checks its time ranges when it is
 * built.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("RGBEffectUserInput")
data class RgbEffectUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    override val animation: AnimationUserInput = AnimationUserInput(),
    val intensity: TemporalFloat = TemporalFloat(0.25f),
    val vibration: TemporalFloat = TemporalFloat(0.0f)
) : MatchingCanvasTimelineUserInput(), AnimatableUserInput {
    init {
        // When keyframes exist, both temporal values must span exactly the effect's timeRange; a
        // mismatch throws IllegalArgumentException, including from copy().
        if (keyframes.hasKeyframes) {
            require(intensity.timeRange == timeRange)
            require(vibration.timeRange == timeRange)
        }
    }

    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.RGB_EFFECT
}
