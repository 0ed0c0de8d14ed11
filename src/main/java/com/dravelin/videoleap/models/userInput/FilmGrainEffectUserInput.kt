/*
 * Describes a film grain effect on the timeline: an id, a time range, effect keyframes, animation
 * and four time-varying noise settings, serialized under short names. Each construction checks
 * that the settings' keyframe counts, and their time ranges when keyframes exist, agree with the
 * effect's own.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("FilmGrainEffectUserInput")
@Serializable
data class FilmGrainEffectUserInput(
    override val id: String,

    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,

    val keyframes: KeyframesUserInput = KeyframesUserInput(),

    override val animation: AnimationUserInput = AnimationUserInput(),

    @SerialName("intensity")
    val noiseIntensity: TemporalFloat = TemporalFloat(0.25f),

    @SerialName("scale")
    val noiseScale: TemporalFloat = TemporalFloat(0.25f),

    @SerialName("velocity")
    val noiseVelocity: TemporalFloat = TemporalFloat(0.5f),

    @SerialName("refine")
    val noiseRefine: TemporalFloat = TemporalFloat(0.5f),
) : MatchingCanvasTimelineUserInput(), AnimatableUserInput {

    /**
     * Runs on every construction, including copy() and deserialization, so a mismatched input
     * throws IllegalArgumentException instead of being created.
     */
    init {
        validateTimeRanges()
        validateKeyframeCounts()
    }

    /**
     * Fixed for every instance, since it is not a constructor parameter that copy() could change.
     */
    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.FILM_GRAIN_EFFECT

    // With keyframes present, every animated parameter must cover the effect's time range.
    fun validateTimeRanges() {
        // Without keyframes, the parameters' time ranges are not compared.
        if (keyframes.hasKeyframes) {
            require(noiseIntensity.timeRange == timeRange)
            require(noiseScale.timeRange == timeRange)
            require(noiseRefine.timeRange == timeRange)
            require(noiseVelocity.timeRange == timeRange)
        }
    }

    // Every animated parameter must have as many keyframes as the effect itself.
    fun validateKeyframeCounts() {
        // Counts are compared even when the effect has no keyframes.
        val timeCount = keyframes.timeCount
        require(noiseIntensity.keyframes.timeCount == timeCount)
        require(noiseScale.keyframes.timeCount == timeCount)
        require(noiseRefine.keyframes.timeCount == timeCount)
        require(noiseVelocity.keyframes.timeCount == timeCount)
    }
}
