/*
 * Serializable timeline input for a prism effect, with a temporal intensity and a mask.
 * Construction rejects any mask that is not radial with zero spread.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("PrismEffectUserInput")
@Serializable
data class PrismEffectUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    override val animation: AnimationUserInput = AnimationUserInput(),
    val intensity: TemporalFloat = TemporalFloat(1f),
    val mask: MaskUserInput = MaskUserInput(MaskType.RADIAL)
) : MatchingCanvasTimelineUserInput(), AnimatableUserInput, MaskableUserInput {

    init {
        require(mask.type == MaskType.RADIAL)
        // Every spread value must be zero, keyframed or not; one nonzero value makes require throw
        // IllegalArgumentException.
        require(mask.spread.allValuesMatch { it == 0f })
        // Time ranges are checked only when keyframes exist, so unkeyframed intensity and mask may
        // carry any range.
        if (keyframes.hasKeyframes) {
            require(intensity.timeRange == timeRange)
            mask.checkTimeRange(timeRange)
        }
    }

    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.PRISM_EFFECT

    companion object {
        /**
         * copy reruns init, so the transformed mask must still pass the radial and spread checks.
         */
        private val PrismEffectWithTransformedMask: PrismEffectUserInput.() -> PrismEffectUserInput = {
            copy(mask = mask.applyTransforms())
        }
        private val PrismEffectWithIntensity: PrismEffectUserInput.() -> PrismEffectUserInput = {
            copy(intensity = intensity.transform())
        }
    }
}
