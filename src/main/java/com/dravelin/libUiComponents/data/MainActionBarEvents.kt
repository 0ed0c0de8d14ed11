package com.dravelin.libUiComponents.data

import com.dravelin.navigation.export.ExportScreenArgs

/**
 * Every handler defaults to null. Only onExport takes an argument, an ExportScreenArgs, null when
 * the export screen takes its defaults.
 */
data class MainActionBarEvents(
    val onHome: (() -> Unit)? = null,
    val onReplaceImage: (() -> Unit)? = null,
    val onExport: ((ExportScreenArgs?) -> Unit)? = null
)
