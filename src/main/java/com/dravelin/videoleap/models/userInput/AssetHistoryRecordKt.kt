@file:JvmName("AssetHistoryRecordKt")

package com.dravelin.videoleap.models.userInput

import com.dravelin.common.storage.FilePath
import com.dravelin.common.video_engine.sources.Source

/**
 * Always yields exactly one record, holding the source file path as text (its storage and path).
 */
fun createImportRecords(source: Source): List<ImportRecord> {
    val path: FilePath = source.filePath
    return listOf<ImportRecord>(ImportRecord(path.asString()))
}
