/*
 * Describes a serializable timeline filter layer that combines a filter, time range, keyframes and
 * animation, and checks the filter against the time range when keyframes exist.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FilterLayerUserInput")
data class FilterLayerUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    val filter: FilterUserInput,
    override val animation: AnimationUserInput = AnimationUserInput(),
) : MatchingCanvasTimelineUserInput(), FilterableUserInput, AnimatableUserInput {

    init {
        // Without keyframes, validateTimeRange is skipped entirely.
        if (keyframes.hasKeyframes) {
            filter.validateTimeRange(timeRange)
        }
    }

    /**
     * This is a body property, so it stays out of equals, hashCode and the copy parameters.
     */
    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.FILTER
}
