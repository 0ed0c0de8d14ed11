/*
 * Asset history entry holding an imported file's path, serialized under the name ImportRecord.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ImportRecord")
data class ImportRecord(val filepath: String) : AssetHistoryRecord()
