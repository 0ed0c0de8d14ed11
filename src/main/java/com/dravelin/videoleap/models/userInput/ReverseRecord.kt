/*
 * Serializable history record of an asset's reversal, holding the source file path and the time
 * range the source covered before it was reversed.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ReverseRecord")
@Serializable
data class ReverseRecord(
    val originalFilepath: String,
    @Serializable(with = TimeRangeSerializer::class)
    val sourceTimeRangeBeforeReverse: TimeRange
) : AssetHistoryRecord()
