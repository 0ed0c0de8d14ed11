/*
 * Serializable start and duration pair that TimeRangeSerializer writes instead of TimeRange.
 */
package com.dravelin.videoleap.models.userInput.serializer

import kotlinx.serialization.Serializable

@Serializable
internal data class TimeRangeSurrogate(
    val startUs: Long,
    val durationUs: Long
)
