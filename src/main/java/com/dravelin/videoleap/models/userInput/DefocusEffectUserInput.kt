/*
 * Holds the serializable settings of a defocus effect on the timeline. Defaults are intensity 0.5,
 * an inverted radial mask with rotation 0.5, and Smooth blur. Time ranges are checked at
 * construction only when keyframes exist.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("DefocusEffectUserInput")
@Serializable
data class DefocusEffectUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class) override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    override val animation: AnimationUserInput = AnimationUserInput(),
    val intensity: TemporalFloat = TemporalFloat(0.5f),
    val mask: MaskUserInput = MaskUserInput(
        type = MaskType.RADIAL,
        rotation = TemporalFloat(0.5f),
        isInverted = true
    ),
    val blurType: BlurType = defaultBlurType,
) : MatchingCanvasTimelineUserInput(), AnimatableUserInput, MaskableUserInput {
    override val objectType = TimelineUserInputObjectType.DEFOCUS_EFFECT

    init {
        if (keyframes.hasKeyframes) {
            // With keyframes, intensity must span exactly the effect's time range, or require
            // throws IllegalArgumentException; copy re-runs this check.
            require(intensity.timeRange == timeRange)
            mask.checkTimeRange(timeRange)
        }
    }

    @SerialName("BlurType")
    @Serializable
    enum class BlurType {
        Smooth,
        Zoom,
        Directional,
        Swirl
    }

    companion object {
        private val defaultBlurType = BlurType.Smooth
    }
}
