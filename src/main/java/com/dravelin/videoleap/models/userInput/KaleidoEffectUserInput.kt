/*
 * Holds the serializable settings of a kaleidoscope effect on the timeline and rejects
 * inconsistent settings as soon as it is constructed. The init block runs the mask checks first,
 * then validateTimeRange, then validateKeyframeCounts. Any failing require throws
 * IllegalArgumentException, so no invalid instance is ever created.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import com.dravelin.videoleap.models.userInput.temporal.TemporalInt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("KaleidoEffectUserInput")
@Serializable
data class KaleidoEffectUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    override val animation: AnimationUserInput = AnimationUserInput(),
    val reflections: TemporalInt = TemporalInt(),
    @SerialName("flipHorizontally")
    val flipTopToBottom: Boolean = false,
    @SerialName("flipVertically")
    val flipLeftToRight: Boolean = false,
    @SerialName("numRotations")
    val numberOfRotations: Int = 0,
    val mask: MaskUserInput = MaskUserInput(type = MaskType.RADIAL, majorRadius = TemporalFloat(0f))
) : MatchingCanvasTimelineUserInput(), AnimatableUserInput, MaskableUserInput,
    TransformableUserInput {

    // The mask must be radial and its majorRadius and spread temporals must hold only zero values.
    // The reflections and all mask temporals must hold as many keyframes as `keyframes`.
    init {
        require(mask.type == MaskType.RADIAL)
        require(mask.majorRadius.allValuesMatch { it == 0f })
        require(mask.spread.allValuesMatch { it == 0f })
        // Both validators are public and can be called again, but construction already runs each
        // of them once.
        validateTimeRange()
        validateKeyframeCounts()
    }

    fun validateTimeRange() {
        // Time ranges are compared only when keyframes exist, so without keyframes a mismatched
        // reflections range is accepted.
        if (keyframes.hasKeyframes) {
            require(reflections.timeRange == timeRange)
            mask.checkTimeRange(timeRange)
        }
    }

    fun validateKeyframeCounts() {
        // Counts are compared even when keyframes is empty, so reflections must then have zero
        // keyframes too.
        val reflectionKeyframesSize = reflections.keyframes.timeCount
        require(reflectionKeyframesSize == keyframes.timeCount)
        mask.checkAnimateKeyframesCount(keyframes)
    }

    override val objectType = TimelineUserInputObjectType.KALIEDO_EFFECT
}
