/*
 * Stores an audio source path, start time and duration as a serializable asset history entry.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values are the stored type and field keys, so changing them stops saved records
 * from being read back.
 */
@Serializable
@SerialName("UnlinkAudioRecord")
data class UnlinkAudioRecord(
    val originalFilepath: String,
    @SerialName("startTime")
    val originalStartTimeUs: Long,
    @SerialName("duration")
    val durationUs: Long,
) : AssetHistoryRecord()
