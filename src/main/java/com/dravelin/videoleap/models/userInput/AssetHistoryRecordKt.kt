@file:JvmName("AssetHistoryRecordKt")

package com.dravelin.videoleap.models.userInput

import com.dravelin.common.storage.FilePath
import com.dravelin.common.video_engine.sources.Source

/**
 * Always yields exactly one record, holding the source file's absolute path as text.
 */
fun createImportRecords(source: Source): List<ImportRecord> {
    val path: FilePath = source.filePath
    return listOf<ImportRecord>(ImportRecord(path.absolutePath.toString()))
}
