/*
 * Serializable asset history entry holding the original file path and the freeze time.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FreezeRecord")
data class FreezeRecord(val originalFilepath: String, val freezeTime: Long) : AssetHistoryRecord()
