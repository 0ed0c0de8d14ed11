/*
 * Holds a serializable pixelate effect on the timeline, with defaults for its intensity, pattern
 * and radial mask. Its init block rejects bad input by throwing IllegalArgumentException.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("PixelateEffectUserInput")
@Serializable
data class PixelateEffectUserInput(
    override val id: String,
    @Serializable(TimeRangeSerializer::class) override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    override val animation: AnimationUserInput = AnimationUserInput(),
    val intensity: TemporalFloat = TemporalFloat(0.5f),
    val pattern: Pattern = Pattern.SQUARE,
    val mask: MaskUserInput = MaskUserInput(MaskType.RADIAL),
) : MatchingCanvasTimelineUserInput(), AnimatableUserInput, MaskableUserInput {

    init {
        // Any non-radial mask fails construction, even though the mask's type is passed in as a
        // parameter.
        require(mask.type == MaskType.RADIAL)
        // Time-range checks run only when keyframes exist, so unkeyframed intensity may carry any
        // range.
        if (keyframes.hasKeyframes) {
            require(intensity.timeRange == timeRange)
            mask.checkTimeRange(timeRange)
        }
    }

    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.PIXELATE_EFFECT

    enum class Pattern { SQUARE, HEX, CUBE }
}
