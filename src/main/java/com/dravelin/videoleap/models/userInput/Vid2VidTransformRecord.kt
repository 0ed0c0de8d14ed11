/*
 * Stores a serializable asset history entry for a Vid2Vid AI feature: the source's relative path,
 * its time range before the transform, an optional style or free text, and the request id.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The time range is written through TimeRangeSerializer under the key transformedTimeRange, and
 * style and freeText may be null.
 */
@Serializable
@SerialName("Vid2VidTransformRecord")
data class Vid2VidTransformRecord(
    val originalSourceRelativePath: String,
    @SerialName("transformedTimeRange")
    @Serializable(with = TimeRangeSerializer::class)
    val sourceTimeRangeBeforeTransform: TimeRange,
    val aiFeature: AiFeature.Vid2Vid,
    val style: String?,
    val freeText: String?,
    val requestId: String,
) : AssetHistoryRecord()
