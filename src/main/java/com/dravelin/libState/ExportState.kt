/*
 * Singleton holding the export file path, which is null until assigned.
 */
package com.dravelin.libState

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExportState @Inject constructor(private val projectState: ProjectState) {
    var exportFilePath: String? = null
}
