/*
 * Holds an adjust layer's id, time range, keyframes and adjustment settings, and serializes the
 * range with a custom TimeRange serializer. Construction checks the settings against the range
 * only when keyframes exist. Equality and hashing cover all four values, and copyWithAdjustments
 * is how the single-setting transformers rebuild a layer.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("AdjustLayerUserInput")
class AdjustLayerUserInput(
    @SerialName("id")
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    @SerialName("adjust")
    val adjustments: AdjustUserInput = AdjustUserInput()
) : MatchingCanvasTimelineUserInput(), AdjustableUserInput {

    /**
     * Keyframed settings are checked against the layer's range; layers without keyframes skip that
     * check entirely.
     */
    init {
        if (keyframes.hasKeyframes) adjustments.validateTimeRange(timeRange)
    }

    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.ADJUST

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdjustLayerUserInput) return false
        if (id != other.id) return false
        if (timeRange != other.timeRange) return false
        if (keyframes != other.keyframes) return false
        if (adjustments != other.adjustments) return false
        return true
    }

    /**
     * Mixes the same four fields that equals compares, so equal layers always hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timeRange.hashCode()
        result = 31 * result + keyframes.hashCode()
        result = 31 * result + adjustments.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdjustLayerUserInput(id=$id, timeRange=$timeRange, keyframes=$keyframes, adjustments=$adjustments)"
    }

    /**
     * Builds a fresh instance, so the init check runs again against the kept range and keyframes.
     */
    fun copyWithAdjustments(
        adjustments: AdjustUserInput
    ): AdjustLayerUserInput = AdjustLayerUserInput(id, timeRange,
        keyframes, adjustments)
}
