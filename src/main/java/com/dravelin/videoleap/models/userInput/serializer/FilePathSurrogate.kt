/*
 * Stored form of a FilePath; toFilePath rebuilds one with the builder, using relativePath as the
 * file name and the storage type mapped from the surrogate.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.storage.FilePath
import kotlinx.serialization.Serializable

@Serializable
internal data class FilePathSurrogate(val relativePath: String, val storageType: StorageTypeSurrogate) {
    fun toFilePath() = FilePath.builder().run {
        setFileName(relativePath)
        setStorageType(storageType.storageType)
        build()
    }
}
